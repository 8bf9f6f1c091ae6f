// Stand-in for Minecraft: which entity names belong to which team.
package net.minecraft.world.scores;

import java.util.HashMap;
import java.util.Map;

public class Scoreboard {
    private final Map<String, PlayerTeam> teams = new HashMap<>();

    public boolean addPlayerToTeam(String name, PlayerTeam team) { return teams.put(name, team) != team; }

    public PlayerTeam getPlayersTeam(String name) { return teams.get(name); }
}
