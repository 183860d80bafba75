// Stand-in: Bukkit API.
package org.bukkit;

public enum ChatColor {
    GOLD('6'), GRAY('7'), DARK_GRAY('8'), GREEN('a'), YELLOW('e'), WHITE('f'), BOLD('l'), UNDERLINE('n'), RESET('r');

    final char code;

    ChatColor(char code) { this.code = code; }
    public String toString() { return "\u00a7" + code; }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        // Keeps the code letter's case; Bukkit lowercases it.
        return textToTranslate.replaceAll(altColorChar + "(?=[0-9a-fk-orA-FK-ORxX])", "\u00a7");
    }
}
