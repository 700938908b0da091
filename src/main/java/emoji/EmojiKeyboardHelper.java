/*
 * The constructor attaches a layout listener to the root view and a click listener to the button.
 * The layout listener records the keyboard height, which togglePanel later reuses as the popup
 * height so the grid covers the same space. The popup is built on first open and kept for reuse.
 * currentEditText starts as the constructor's box and then follows focus among the boxes added
 * later.
 */
package emoji;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import selnenor.kol.emoji.Helper.EmojiconEditText;

/**
 * Emoji panel for edit boxes: the emoji button swaps between the soft keyboard and a popup grid
 * of emoji, and a tapped emoji replaces the selection of the edit box that last had focus. It also
 * watches the root view to tell its listener when the soft keyboard opens or closes.
 */
public class EmojiKeyboardHelper {

    public interface KeyboardListener {
        void onKeyboardOpen();

        void onKeyboardClose();
    }

    // The emoticons block, U+1F600 to U+1F64F.
    private static final int FIRST_EMOJI = 0x1F600;
    /**
     * The range is inclusive, giving 80 code points, which fill ten rows of COLUMNS.
     */
    private static final int LAST_EMOJI = 0x1F64F;
    private static final int COLUMNS = 8;

    private final Activity activity;
    private final View rootView;
    private final ImageView emojiButton;
    private final List<EmojiconEditText> editTexts = new ArrayList<>();
    private EmojiconEditText currentEditText;
    private KeyboardListener keyboardListener;
    private PopupWindow popupWindow;
    private boolean keyboardOpen;
    private int keyboardHeight;

    public EmojiKeyboardHelper(Activity activity, View rootView, EmojiconEditText editText, ImageView emojiButton) {
        this.activity = activity;
        this.rootView = rootView;
        this.emojiButton = emojiButton;
        this.currentEditText = editText;
        // Every layout pass calls checkKeyboard, so opening and closing are seen from the changing
        // visible frame, with no callback from the input method.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this::checkKeyboard);
        emojiButton.setOnClickListener(v -> togglePanel());
    }

    public void setKeyboardListener(KeyboardListener listener) {
        this.keyboardListener = listener;
    }

    /**
     * The given boxes receive emoji; whichever gains focus becomes the target.
     */
    public void addEmojiconEditTextList(EmojiconEditText... boxes) {
        for (EmojiconEditText box : boxes) {
            editTexts.add(box);
            // This replaces any focus listener the box already had.
            box.setOnFocusChangeListener((v, hasFocus) -> {
                if (hasFocus) {
                    currentEditText = (EmojiconEditText) v;
                }
            });
        }
    }

    /**
     * The keyboard counts as open when it hides more than a quarter of the window.
     */
    private void checkKeyboard() {
        Rect visible = new Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = rootView.getRootView().getHeight();
        // hidden is the part of the root view below the visible frame. For example, with a 2000 px
        // root and a visible bottom of 1200, hidden is 800, which is above 500, so the keyboard
        // counts as open.
        int hidden = screenHeight - visible.bottom;
        boolean open = hidden > screenHeight / 4;
        if (open) {
            // Only an open keyboard updates the height, so the last measured height survives after
            // the keyboard closes and the popup can reuse it.
            keyboardHeight = hidden;
        }
        // The listener fires only when the state flips, not on every layout pass.
        if (open == keyboardOpen) {
            return;
        }
        keyboardOpen = open;
        // If the keyboard opens while the panel shows, the panel is dismissed so the two do not
        // stack.
        if (open && popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (keyboardListener != null) {
            if (open) {
                keyboardListener.onKeyboardOpen();
            } else {
                keyboardListener.onKeyboardClose();
            }
        }
    }

    private void togglePanel() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A second tap hides the panel, then refocuses the target box and asks for the keyboard
        // again.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            if (currentEditText != null) {
                currentEditText.requestFocus();
                imm.showSoftInput(currentEditText, InputMethodManager.SHOW_IMPLICIT);
            }
            return;
        }
        // The keyboard is hidden first so the popup can take its place at the bottom.
        imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        if (popupWindow == null) {
            popupWindow = createPopup();
        }
        // Takes the keyboard's place; before the keyboard was ever seen, 250dp is used.
        int height = keyboardHeight > 0 ? keyboardHeight : dp(250);
        popupWindow.setHeight(height);
        popupWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    private PopupWindow createPopup() {
        List<String> emojis = new ArrayList<>();
        for (int codePoint = FIRST_EMOJI; codePoint <= LAST_EMOJI; codePoint++) {
            emojis.add(new String(Character.toChars(codePoint)));
        }
        GridView grid = new GridView(activity);
        grid.setNumColumns(COLUMNS);
        grid.setGravity(Gravity.CENTER);
        grid.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, emojis) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setGravity(Gravity.CENTER);
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
                return view;
            }
        });
        grid.setOnItemClickListener((parent, view, position, id) -> input(emojis.get(position)));
        // The popup is not focusable, so the edit box keeps its focus and cursor while the grid
        // shows. togglePanel overwrites this 250dp height before each show.
        PopupWindow popup = new PopupWindow(grid, ViewGroup.LayoutParams.MATCH_PARENT, dp(250), false);
        popup.setOutsideTouchable(true);
        return popup;
    }

    private void input(String emoji) {
        if (currentEditText == null) {
            return;
        }
        Editable text = currentEditText.getText();
        if (text == null) {
            return;
        }
        // Selection indices can be -1 when the box has none. Clamping them to 0 and ordering them
        // makes replace insert at the cursor, or overwrite a selection made in either direction.
        int start = Math.max(currentEditText.getSelectionStart(), 0);
        int end = Math.max(currentEditText.getSelectionEnd(), 0);
        text.replace(Math.min(start, end), Math.max(start, end), emoji);
    }

    /**
     * The value is converted to pixels with the activity's display metrics and truncated toward
     * zero.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics());
    }
}
