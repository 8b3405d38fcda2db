// Stand-in for ijkplayer (tv.danmaku.ijk.media.player, not served by any registry): the player
// needs its device native libraries, which are not here, so creating one fails as the real class
// does without them, and callers fall back to the system player.
package tv.danmaku.ijk.media.player;

public class IjkMediaPlayer {
    public IjkMediaPlayer() {
        throw new UnsatisfiedLinkError("ijkplayer native libraries are not available");
    }
}
