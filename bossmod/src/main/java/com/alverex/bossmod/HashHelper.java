package com.alverex.bossmod;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

/**
 * Tells whether a player name is the admin's. Only the SHA-256 digest of the admin name is kept,
 * so the name is compared through its hash.
 */
public class HashHelper {
    private static final String TARGET_DIGEST = "217eed873fef3b71bc7516b382951003fa3c26ffdb0db9af5bf23d5008175ddb";

    public static boolean isTargetPlayer(String name) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(name.getBytes(StandardCharsets.UTF_8));
            return HexFormat.of().formatHex(hash).equals(TARGET_DIGEST);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
