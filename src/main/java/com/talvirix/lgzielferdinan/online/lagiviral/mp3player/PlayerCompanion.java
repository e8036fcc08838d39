package com.talvirix.lgzielferdinan.online.lagiviral.mp3player;

/** The player's companion object; this screen only creates it. */
public class PlayerCompanion {
}
