// Stand-in for net.minecraft.world.food.FoodData: only what the bossmod mod and the stand-in host call.
package net.minecraft.world.food;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0f;

    /** Adds food (at most 20) and saturation (at most the food level). */
    public void m_38707_(int food, float saturationModifier) {
        foodLevel = Math.min(food + foodLevel, 20);
        saturationLevel = Math.min(saturationLevel + food * saturationModifier * 2.0f, foodLevel);
    }

}
