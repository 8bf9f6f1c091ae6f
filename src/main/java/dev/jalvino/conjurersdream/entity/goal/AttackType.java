/*
 * Summon attack modes, synced and saved as constant names; getTypeFromName matches them
 * case-insensitively and falls back to HOSTILES.
 */
package dev.jalvino.conjurersdream.entity.goal;

import java.util.Locale;

public enum AttackType {
    EXCEPT_SUMMONER,
    HOSTILES,
    NON_PLAYER;

    public String toName() {
        return this.name().toUpperCase(Locale.ROOT);
    }

    public String toItemTranslatable() {
        // Lower-case key, so NON_PLAYER gives the suffix non_player.
        return "item.staff.tooltip.attack_type." + this.name().toLowerCase(Locale.ROOT);
    }

    public static AttackType getTypeFromName(String name) {
        for (AttackType type : AttackType.values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        // Default
        return HOSTILES;
    }
}
