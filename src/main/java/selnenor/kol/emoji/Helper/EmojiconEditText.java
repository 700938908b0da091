package selnenor.kol.emoji.Helper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Edit box for text with emoji. Emoji are drawn either by the system font or by EmojiCompat's
 * bundled set.
 */
public class EmojiconEditText extends AppCompatEditText {

    public EmojiconEditText(Context context) {
        super(context);
    }

    public EmojiconEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiconEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * True leaves emoji to the system font; false has EmojiCompat replace them with its own glyphs.
     */
    public void setUseSystemDefault(boolean useSystemDefault) {
        setEmojiCompatEnabled(!useSystemDefault);
    }
}
