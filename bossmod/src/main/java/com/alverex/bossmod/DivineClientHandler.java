/*
 * Client-side event handler that turns two key bindings into packets for the server and draws the
 * bending HUD after the hotbar overlay. The static fields element, level, charge, energy and
 * bendingMode hold the shared state: nothing in this class writes them, the key handler reads
 * bendingMode to decide whether the element-change packet may go out, and the render handler reads
 * all of them every frame. The HUD stays hidden while element is null or empty and shows only a
 * small key hint while bendingMode is false. Otherwise it draws a panel whose colour, symbol and
 * ability names come from the private lookup helpers, keyed by the element name.
 */
package com.alverex.bossmod;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "bossmod", value = Dist.CLIENT)
public class DivineClientHandler {

    /**
     * Matched case-insensitively by every lookup helper; a null or empty value suppresses the
     * whole HUD.
     */
    public static String element = "";
    public static int level = 0;
    /**
     * charge and energy are drawn as fractions of 100 on 125-pixel bars, so each point is worth
     * 1.25 pixels.
     */
    public static int charge = 0;
    public static int energy = 0;
    /**
     * Gates the element-change key and switches the HUD between the hint box and the full panel.
     */
    public static boolean bendingMode = false;

    // Varsayılan tuş: R (GLFW 82)
    public static final KeyMapping BENDING_MODE_KEY = new KeyMapping(
            "key.bossmod.bending_mode",
            InputConstants.Type.KEYSYM,
            82,
            "key.categories.bossmod"
    );

    // Varsayılan tuş: G (GLFW 71)
    public static final KeyMapping CHANGE_ELEMENT_KEY = new KeyMapping(
            "key.bossmod.change_element",
            InputConstants.Type.KEYSYM,
            71,
            "key.categories.bossmod"
    );

    // ── Tuşları sunucuya ilet ─────────────────────────────────────────────────
    @SubscribeEvent
    public static void onKeyInput(InputEvent.Key event) {
        Minecraft mc = Minecraft.m_91087_();
        // Key presses are ignored until f_91074_ exists and while f_91080_ is non-null, so no
        // packets are sent in either state.
        if (mc.f_91074_ == null || mc.f_91080_ != null) return;

        // The toggle packet is sent whatever the current mode, while the element change below also
        // requires bendingMode to be true.
        if (BENDING_MODE_KEY.m_90859_()) {
            ModMessages.sendToServer(new ToggleBendingModePacket());
        }
        if (CHANGE_ELEMENT_KEY.m_90859_() && bendingMode) {
            ModMessages.sendToServer(new ChangeElementPacket());
        }
    }

    // ── HUD Render ────────────────────────────────────────────────────────────
    @SubscribeEvent
    public static void onRenderGuiPost(RenderGuiOverlayEvent.Post event) {
        // Drawing only after the overlay whose id path is "hotbar" makes the HUD render once per
        // frame, on top of that overlay, instead of after every overlay.
        if (!event.getOverlay().id().m_135815_().equals("hotbar")) return;

        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        
        // Element seçilmemişse hiçbir şey çizme
        if (player == null || element == null || element.isEmpty()) return;

        GuiGraphics g = event.getGuiGraphics();
        // sw and sh, read from m_91268_(), are the dimensions that every position below is
        // anchored to.
        int sw = mc.m_91268_().m_85445_();
        int sh = mc.m_91268_().m_85446_();

        // Unknown names, including "Dilek", fall back to 0xFFFF00FF and the ✦ symbol, although
        // getAbilityName and getUltimateName do recognise "Dilek".
        int color = getElementColorHex(element);
        String symbol = getElementSymbol(element);

        // Eğer Bükücü Modu (R) KAPALI ise: Ekranın köşesine küçük bir kılavuz yaz
        if (!bendingMode) {
            // The hint box spans sw-113 to sw-10 horizontally and sh-23 to sh-10 vertically; the
            // early return skips the panel entirely.
            int hotX = sw - 110;
            int hotY = sh - 20;
            g.m_280509_(hotX - 3, hotY - 3, hotX + 100, hotY + 10, 0x88000000);
            g.m_280056_(mc.f_91062_, "§b[R]§e Bükücü Modu", hotX, hotY, 0xFFFFFFFF, false);
            return;
        }

        // Eğer Bükücü Modu (R) AÇIK ise: orta sağda paneli çiz
        int panelW = 145;
        int panelH = 130;
        int x = sw - panelW;
        // The panel hugs the right edge and starts 55 pixels above mid-screen: with sh = 480, y is
        // 185 and the background runs from 180 to 310.
        int y = sh / 2 - 55;

        // Arka Plan Paneli
        g.m_280509_(x - 5, y - 5, x + panelW - 5, y + panelH - 5, 0xAA000000);
        // The colour strip is 2 pixels wide, from x-5 to x-3, along the full panel height.
        g.m_280509_(x - 5, y - 5, x - 3, y + panelH - 5, color); // Sol renk çizgisi

        // Başlık: Element sembolü + İsim + Level
        String title = symbol + " " + element + " [Sv. " + level + "]";
        g.m_280056_(mc.f_91062_, title, x + 5, y + 5, color, false);

        g.m_280509_(x + 5, y + 16, x + panelW - 15, y + 17, 0x55FFFFFF); // Yatay ayraç çizgisi

        // Enerji Bölümü
        g.m_280056_(mc.f_91062_, "★ Enerji", x + 5, y + 23, 0xFFCCCCCC, false);
        g.m_280509_(x + 5, y + 34, x + panelW - 15, y + 42, 0xFF333333); // Bar arka planı
        // Bars are panelW-20 = 125 pixels wide; energy 40 gives (int)(125 * 0.4) = 50 pixels of
        // fill, and the cast drops fractions, so energy 1 gives 1 pixel.
        int ew = (int)((panelW - 20) * (energy / 100.0f));
        g.m_280509_(x + 5, y + 34, x + 5 + ew, y + 42, 0xFF9933FF);      // Dolum rengi

        String eLabel = energy + " / 100";
        int eLabelW = mc.f_91062_.m_92895_(eLabel);
        // Centres the label over the bar: a 30-pixel label is offset (125-30)/2 = 47 pixels from
        // x+5.
        g.m_280056_(mc.f_91062_, eLabel, x + 5 + (panelW - 20 - eLabelW) / 2, y + 35, 0xFFFFFFFF, false);

        // Ulti Şarjı
        g.m_280056_(mc.f_91062_, "⚡ Ulti Şarjı", x + 5, y + 48, 0xFFCCCCCC, false);
        g.m_280509_(x + 5, y + 59, x + panelW - 15, y + 67, 0xFF333333); // Bar arka planı
        // Same 125-pixel scale as energy; charge 100 fills exactly to x+130, the end of the bar
        // background.
        int cw = (int)((panelW - 20) * (charge / 100.0f));
        g.m_280509_(x + 5, y + 59, x + 5 + cw, y + 67, 0xFFFFCC00);      // Dolum rengi

        String cLabel = charge + "%";
        int cLabelW = mc.f_91062_.m_92895_(cLabel);
        g.m_280056_(mc.f_91062_, cLabel, x + 5 + (panelW - 20 - cLabelW) / 2, y + 60, 0xFFFFFFFF, false);

        // Aktif Yetenek Yazısı
        String abilityText;
        int abColor = 0xFFFFFFFF;
        // selectedSlot 0–4 picks one of the five element abilities, 8 picks the ultimate in red,
        // and 5–7 fall through to the grey "not selected" text.
        int selectedSlot = player.m_150109_().f_35977_;
        
        if (selectedSlot >= 0 && selectedSlot < 5) {
            // getAbilityName returns an empty string for an unrecognised element, leaving only the
            // check mark.
            String ability = getAbilityName(element, selectedSlot);
            abilityText = "✓ " + ability;
        } else if (selectedSlot == 8) {
            String ult = getUltimateName(element);
            abilityText = "★ " + ult;
            abColor = 0xFFFF3300;
        } else {
            abilityText = "Seçili değil";
            abColor = 0xFF777777;
        }

        g.m_280056_(mc.f_91062_, "Yetenek:", x + 5, y + 76, 0xFF888888, false);
        g.m_280056_(mc.f_91062_, abilityText, x + 5, y + 87, abColor, false);

        g.m_280056_(mc.f_91062_, "Mod:", x + 5, y + 100, 0xFF888888, false);
        String modeText = bendingMode ? "§a[BÜKÜCÜ] §7(§b[R]§7)" : "§c[NORMAL] §7(§b[R]§7)";
        g.m_280056_(mc.f_91062_, modeText, x + 5, y + 111, 0xFFFFFFFF, false);
    }

    /**
     * Exact case-insensitive comparisons, so a name with extra spaces or another spelling gets the
     * fallback colour.
     */
    private static int getElementColorHex(String el) {
        if (el.equalsIgnoreCase("Ateş")) return 0xFFFF3300;
        if (el.equalsIgnoreCase("Su"))   return 0xFF33CCFF;
        if (el.equalsIgnoreCase("Toprak"))return 0xFFFFAA00;
        if (el.equalsIgnoreCase("Hava")) return 0xFFFFFFFF;
        return 0xFFFF00FF;
    }

    private static String getElementSymbol(String el) {
        if (el.equalsIgnoreCase("Ateş")) return "✹";
        if (el.equalsIgnoreCase("Su"))   return "♠";
        if (el.equalsIgnoreCase("Toprak"))return "▲";
        if (el.equalsIgnoreCase("Hava")) return "☁";
        return "✦";
    }

    /**
     * A known element with a slot outside 0–4 drops out of its switch and also returns the empty
     * string.
     */
    private static String getAbilityName(String el, int slot) {
        if (el.equalsIgnoreCase("Ateş")) {
            switch(slot) { case 0: return "Ateş Topu"; case 1: return "Ateş Çemberi"; case 2: return "Ejderha Nefesi"; case 3: return "Alevli Atılış"; case 4: return "Süpernova"; }
        } else if (el.equalsIgnoreCase("Su")) {
            switch(slot) { case 0: return "Su Püskürtme"; case 1: return "Su Kalkanı"; case 2: return "Buz Dondurma"; case 3: return "Tsunami"; case 4: return "Kutsal Şifa"; }
        } else if (el.equalsIgnoreCase("Toprak")) {
            switch(slot) { case 0: return "Taş Fırlatma"; case 1: return "Obsidiyen Deri"; case 2: return "Sismik Gayzer"; case 3: return "Deprem Yarılması"; case 4: return "Kozmik Meteor"; }
        } else if (el.equalsIgnoreCase("Hava")) {
            switch(slot) { case 0: return "Kasırga Dalgası"; case 1: return "Siklon Kalkanı"; case 2: return "Rüzgar Süzülüşü"; case 3: return "Hortum"; case 4: return "Kasırga Hortumu"; }
        } else if (el.equalsIgnoreCase("Dilek")) {
            switch(slot) { case 0: return "Yaratım Dileği"; case 1: return "Hayat Dileği"; case 2: return "Değişim Dileği"; case 3: return "Boyut Boşluğu"; case 4: return "Kozmik Koruma"; }
        }
        return "";
    }

    /**
     * Any element not listed gets the generic fallback text.
     */
    private static String getUltimateName(String el) {
        if (el.equalsIgnoreCase("Ateş")) return "Kozmik Alev Kıyameti";
        if (el.equalsIgnoreCase("Su"))   return "Tsunami Girdabı";
        if (el.equalsIgnoreCase("Toprak"))return "Tektonik Yarılma";
        if (el.equalsIgnoreCase("Hava")) return "Kasırga Küresi";
        if (el.equalsIgnoreCase("Dilek")) return "Kozmik Kıyamet Dileği";
        return "Ulti Yeteneği";
    }
}
