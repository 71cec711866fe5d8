/*
 * Adapts a Compose call to one of seven media3 button functions. The player, a content lambda and
 * a flags int are captured at construction. invoke forwards them, with the Composer and the
 * unboxed Integer it receives, to the button picked by index.
 */
package player.controls;

import androidx.compose.runtime.Composer;
import androidx.media3.common.Player;
import androidx.media3.ui.compose.buttons.MuteButtonKt;
import androidx.media3.ui.compose.buttons.NextButtonKt;
import androidx.media3.ui.compose.buttons.PlayPauseButtonKt;
import androidx.media3.ui.compose.buttons.PreviousButtonKt;
import androidx.media3.ui.compose.buttons.SeekBackButtonKt;
import androidx.media3.ui.compose.buttons.SeekForwardButtonKt;
import androidx.media3.ui.compose.buttons.ShuffleButtonKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/* Composable body for one of the player buttons, chosen by index. */
public final class PlayerButtonContent implements Function2 {
    public final int index;
    public final Player player;
    public final int changedFlags;
    public final Function3 content;

    /**
     * Parameter order differs from field order: the third argument is stored as changedFlags and
     * the last as the index. So new PlayerButtonContent(p, c, 0, 2) calls PlayPauseButtonKt.a with
     * flags 0.
     */
    public PlayerButtonContent(Player player, Function3 function3, int i, int i2) {
        this.index = i2;
        this.player = player;
        this.content = function3;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each case passes the same three captured values unchanged. obj must be a Composer and
        // obj2 a non-null Integer, or the call throws before reaching the button.
        switch (this.index) {
            case 0:
                return MuteButtonKt.a(this.player, this.content, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return NextButtonKt.a(this.player, this.content, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return PlayPauseButtonKt.a(this.player, this.content, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return PreviousButtonKt.a(this.player, this.content, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return SeekBackButtonKt.a(this.player, this.content, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return SeekForwardButtonKt.a(this.player, this.content, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
            // Index 6 and any value outside 0 to 5 reach ShuffleButtonKt.a.
            default:
                return ShuffleButtonKt.a(this.player, this.content, this.changedFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
