package com.belrevio.everylinks.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrevio.everylinks.databinding.DlIncludeKeyboardBaseBinding;
import com.belrevio.everylinks.databinding.DlIncludeKeyboardSymbol2Binding;
import com.belrevio.everylinks.databinding.DlIncludeKeyboardSymbolBinding;
import com.belrevio.everylinks.databinding.DlIncludeKeyboardWin2Binding;
import com.belrevio.everylinks.databinding.DlIncludeKeyboardWinBinding;
import com.belrevio.everylinks.databinding.DlViewTextKeyboardBinding;
import com.belrevio.everylinks.ui.widget.textkeyboard.Keyboard;
import com.ixrara.libchecker.ClickDispatcher;
import com.ixrara.libchecker.IndexChangeListener;
import com.ixrara.libchecker.KeyboardListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The full text keyboard of the remote screen: pages of Keyboard keys (letters, symbols, symbols 2,
 * Windows keys, Windows keys 2). Each key goes to the remote as a data-channel message
 * {"cmd":"keyboard_event","body":{"id","keyIsPress","keyCode":[HID usage],"specialKyeCode":modifier bits}}
 * handed to the listener set with setListener. Shift, Ctrl, Alt and Win latch: they are applied to
 * the next character key and released after it.
 */
public class DLKeyboardView extends FrameLayout implements KeyboardListener {

    /** Pages; 1003 and 1005 (the Windows pages) show no key preview. */
    public static final int TYPE_BASE = 1001;
    public static final int TYPE_SYMBOL = 1002;
    public static final int TYPE_WIN = 1003;
    public static final int TYPE_SYMBOL2 = 1004;
    public static final int TYPE_WIN2 = 1005;

    /** Key codes handled by click, not by the key's touch (see Keyboard.onTouchEvent). */
    public static final int CODE_SHIFT = -1;
    public static final int CODE_HIDE = -3;
    public static final int CODE_SYMBOL = -1002;
    public static final int CODE_LETTERS = -1004;
    public static final int CODE_WIN = -1008;
    public static final int CODE_PREVIOUS = -1017;
    public static final int CODE_NEXT = -1019;
    /** Key codes sent to the remote. */
    public static final int CODE_ENTER = -4;
    public static final int CODE_DELETE = -5;
    public static final int CODE_TAB = -1007;
    public static final int CODE_ESC = -1020;
    public static final int CODE_CTRL = -1016;
    public static final int CODE_CTRL_R = -1015;
    public static final int CODE_ALT = -1018;
    public static final int CODE_ALT_R = -1014;
    public static final int CODE_META = -1001;
    public static final int CODE_DOT = -2033;

    public final DlViewTextKeyboardBinding binding;
    public final KeyMapper keyMapper = new KeyMapper();
    public TextView keyPreview;
    public int[] previewLocation;
    public int keyboardType = TYPE_BASE;
    public IndexChangeListener indexChangeListener;
    public Function1<? super String, Unit> listener;

    public boolean shiftOn;
    public boolean ctrlOn;
    public boolean altOn;
    public boolean metaOn;
    /** HID modifier bits of the latching keys. */
    public final int shiftKey = 0x02;
    public final int ctrlKey = 0x01;
    public final int altKey = 0x04;
    public final int metaKey = 0x08;
    /** Modifier bits applied to the key being pressed. */
    public int appliedModifiers;

    public final LinearLayout basePage;
    public final LinearLayout symbolPage;
    public final LinearLayout symbol2Page;
    public final LinearLayout winPage;
    public final LinearLayout win2Page;
    public final Keyboard shiftKeyView;

    public DLKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DlViewTextKeyboardBinding.inflate(LayoutInflater.from(context), this);
        keyPreview = binding.tvPreview;
        keyPreview.setVisibility(View.GONE);
        LayoutInflater inflater = LayoutInflater.from(context);
        FrameLayout container = binding.flKeyRootContainer;

        DlIncludeKeyboardBaseBinding base = DlIncludeKeyboardBaseBinding.inflate(inflater, container, true);
        basePage = base.llKeyboardBase;
        addCharRows(basePage, "1234567890", "qwertyuiop", "asdfghjkl", "zxcvbnm");
        addSpecialRow(basePage, new String[]{"www.", ".com", "Space", "Del", "Enter"}, new int[]{-1005, -1006, 32, CODE_DELETE, CODE_ENTER});
        shiftKeyView = base.kbShift;
        setupSwitch(base.kbShift, CODE_SHIFT, "Shift");
        setupSwitch(base.kbSymbol, CODE_SYMBOL, "?123");
        setupSwitch(base.kbWin, CODE_WIN, "Win");

        DlIncludeKeyboardSymbolBinding symbol = DlIncludeKeyboardSymbolBinding.inflate(inflater, container, true);
        symbolPage = symbol.llKeyboardSymbol;
        addCharRows(symbolPage, "!@#$%^&*()", "-_=+[]{}\\|", ";:'\",./<>?");
        addSpecialRow(symbolPage, new String[]{"Space", "Del", "Enter"}, new int[]{32, CODE_DELETE, CODE_ENTER});
        setupSwitch(symbol.kbSymbolNext, CODE_NEXT, "→");
        setupSwitch(symbol.kbSymbolPrevious, CODE_PREVIOUS, "←");
        setupSwitch(symbol.kbSymbolReturn, CODE_LETTERS, "abc");

        DlIncludeKeyboardSymbol2Binding symbol2 = DlIncludeKeyboardSymbol2Binding.inflate(inflater, container, true);
        symbol2Page = symbol2.llKeyboardSymbol2;
        addCharRows(symbol2Page, "`~", "1234567890");
        addSpecialRow(symbol2Page, new String[]{"Space", "Del", "Enter"}, new int[]{32, CODE_DELETE, CODE_ENTER});
        setupSwitch(symbol2.kbSymbol2Next, CODE_NEXT, "→");
        setupSwitch(symbol2.kbSymbol2Previous, CODE_PREVIOUS, "←");
        setupSwitch(symbol2.kbSymbol2Return, CODE_LETTERS, "abc");

        DlIncludeKeyboardWinBinding win = DlIncludeKeyboardWinBinding.inflate(inflater, container, true);
        winPage = win.llKeyboardWin;
        addSpecialRow(winPage, new String[]{"Esc", "Tab", "Win", "Del", "Enter"}, new int[]{CODE_ESC, CODE_TAB, CODE_META, CODE_DELETE, CODE_ENTER});
        setupKey(win.kbCtrlL, CODE_CTRL, "Ctrl");
        setupKey(win.kbCtrlR, CODE_CTRL_R, "Ctrl");
        setupKey(win.kbAltL, CODE_ALT, "Alt");
        setupKey(win.kbAltR, CODE_ALT_R, "Alt");
        setupSwitch(win.kbWinNext, CODE_NEXT, "→");
        setupSwitch(win.kbWinPrevious, CODE_PREVIOUS, "←");
        setupSwitch(win.kbWinReturn, CODE_LETTERS, "abc");

        DlIncludeKeyboardWin2Binding win2 = DlIncludeKeyboardWin2Binding.inflate(inflater, container, true);
        win2Page = win2.llKeyboardWin2;
        addSpecialRow(win2Page, new String[]{"F1", "F2", "F3", "F4", "F5", "F6"}, new int[]{-1101, -1102, -1103, -1104, -1105, -1106});
        addSpecialRow(win2Page, new String[]{"F7", "F8", "F9", "F10", "F11", "F12"}, new int[]{-1107, -1108, -1109, -1110, -1111, -1112});
        addSpecialRow(win2Page, new String[]{"←", "↑", "↓", "→"}, new int[]{-1201, -1202, -1203, -1204});
        setupSwitch(win2.kbWin2Next, CODE_NEXT, "→");
        setupSwitch(win2.kbWin2Previous, CODE_PREVIOUS, "←");
        setupSwitch(win2.kbWin2Return, CODE_LETTERS, "abc");

        binding.viewHideKeyboard.setOnClickListener(new ClickDispatcher(this, 17));
        indexChangeListener = index -> {
            if (index == 12) {
                setVisibility(View.GONE);
            }
        };
        showPage(TYPE_BASE);
    }

    public void setListener(Function1<? super String, Unit> listener) {
        this.listener = listener;
    }

    /**
     * Shows the letters page with no modifier latched.
     */
    public void showKeyboard() {
        shiftOn = ctrlOn = altOn = metaOn = false;
        appliedModifiers = 0;
        shiftKeyView.setSelected(false);
        showPage(TYPE_BASE);
    }

    public void showPage(int type) {
        keyboardType = type;
        basePage.setVisibility(type == TYPE_BASE ? View.VISIBLE : View.GONE);
        symbolPage.setVisibility(type == TYPE_SYMBOL ? View.VISIBLE : View.GONE);
        symbol2Page.setVisibility(type == TYPE_SYMBOL2 ? View.VISIBLE : View.GONE);
        winPage.setVisibility(type == TYPE_WIN ? View.VISIBLE : View.GONE);
        win2Page.setVisibility(type == TYPE_WIN2 ? View.VISIBLE : View.GONE);
    }

    public int dpToPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    public void setPopupVisible(View popup, boolean visible) {
        popup.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Adds a latched modifier to the key being pressed and presses it on the remote.
     */
    public void applyModifier(int modifierKey) {
        appliedModifiers |= modifierKey;
        sendMessage(true, 0, appliedModifiers);
    }

    /**
     * Sends a press or release of a mapped key (see KeyMapper.map) with the modifiers it carries
     * and those applied.
     */
    public void sendKeyEvent(int mapped, boolean down) {
        sendMessage(down, mapped & 0xFF, ((mapped >> 8) & 0xFF) | appliedModifiers);
    }

    /**
     * Types one key: press and release.
     */
    public void sendCode(int code) {
        sendKeyEvent(keyMapper.map(code, true), true);
        sendKeyEvent(keyMapper.map(code, false), false);
    }

    /**
     * After a key: a modifier key latches or unlatches, any other key releases the latched
     * modifiers it used.
     */
    public void onKeyUp(int code) {
        if (code == CODE_CTRL || code == CODE_CTRL_R) {
            ctrlOn = !ctrlOn;
            return;
        }
        if (code == CODE_ALT || code == CODE_ALT_R) {
            altOn = !altOn;
            return;
        }
        if (code == CODE_META) {
            metaOn = !metaOn;
            return;
        }
        if (keyMapper.isModifiable(code)) {
            shiftOn = false;
            ctrlOn = false;
            altOn = false;
            metaOn = false;
            shiftKeyView.setSelected(false);
        }
        if (appliedModifiers != 0) {
            appliedModifiers = 0;
            sendMessage(false, 0, 0);
        }
    }

    private void sendMessage(boolean down, int hid, int modifiers) {
        if (listener == null) {
            return;
        }
        try {
            JSONObject body = new JSONObject();
            body.put("id", System.currentTimeMillis());
            body.put("keyIsPress", down ? 1 : 0);
            JSONArray keys = new JSONArray();
            if (hid != 0) {
                keys.put(hid);
            }
            body.put("keyCode", keys);
            body.put("specialKyeCode", modifiers);
            listener.invoke(new JSONObject().put("cmd", "keyboard_event").put("body", body).toString());
        } catch (JSONException e) {
            // a JSONObject of numbers and arrays does not fail
        }
    }

    private void onSwitchClick(int code) {
        switch (code) {
            case CODE_SHIFT:
                shiftOn = !shiftOn;
                shiftKeyView.setSelected(shiftOn);
                break;
            case CODE_SYMBOL:
                showPage(TYPE_SYMBOL);
                break;
            case CODE_WIN:
                showPage(TYPE_WIN);
                break;
            case CODE_LETTERS:
                showPage(TYPE_BASE);
                break;
            case CODE_NEXT:
                showPage(keyboardType == TYPE_SYMBOL ? TYPE_SYMBOL2 : keyboardType == TYPE_WIN ? TYPE_WIN2 : keyboardType);
                break;
            case CODE_PREVIOUS:
                showPage(keyboardType == TYPE_SYMBOL2 ? TYPE_SYMBOL : keyboardType == TYPE_WIN2 ? TYPE_WIN : TYPE_BASE);
                break;
            case CODE_HIDE:
                setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void setupSwitch(Keyboard key, int code, String label) {
        key.setText(label);
        key.setCode(code);
        key.setOnClickListener(v -> onSwitchClick(code));
    }

    private void setupKey(Keyboard key, int code, String label) {
        key.setText(label);
        key.setCode(code);
        key.setListener(this);
    }

    private void addCharRows(LinearLayout page, String... rows) {
        for (String row : rows) {
            LinearLayout line = newRow(page);
            for (int i = 0; i < row.length(); i++) {
                line.addView(newKey(String.valueOf(row.charAt(i)), row.charAt(i)), keyParams());
            }
        }
    }

    private void addSpecialRow(LinearLayout page, String[] labels, int[] codes) {
        LinearLayout line = newRow(page);
        for (int i = 0; i < labels.length; i++) {
            line.addView(newKey(labels[i], codes[i]), keyParams());
        }
    }

    private LinearLayout newRow(LinearLayout page) {
        LinearLayout line = new LinearLayout(getContext());
        line.setOrientation(LinearLayout.HORIZONTAL);
        // above the page's own row of switch keys, which stays at the bottom
        page.addView(line, page.getChildCount() - 1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return line;
    }

    private Keyboard newKey(String label, int code) {
        Keyboard key = new Keyboard(getContext(), null);
        key.setText(label);
        key.setCode(code);
        key.setGravity(android.view.Gravity.CENTER);
        key.setListener(this);
        return key;
    }

    private LinearLayout.LayoutParams keyParams() {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dpToPx(40f), 1f);
        params.setMargins(dpToPx(2f), dpToPx(2f), dpToPx(2f), dpToPx(2f));
        return params;
    }

    /**
     * The key codes of the full text keyboard and their HID usage ids: characters by their ASCII
     * code, the other keys by the negative codes above. map gives (modifier bits << 8) | usage id.
     */
    public static class KeyMapper {
        private static final String SHIFTED = "!@#$%^&*()_+{}|:\"~<>?";
        private static final String UNSHIFTED = "1234567890-=[]\\;'`,./";

        /**
         * Characters, which latched modifiers apply to.
         */
        public boolean isModifiable(int code) {
            return code > 32 && code < 127;
        }

        public int map(int code, boolean down) {
            if (code >= 'a' && code <= 'z') {
                return 0x04 + code - 'a';
            }
            if (code >= 'A' && code <= 'Z') {
                return (0x02 << 8) | (0x04 + code - 'A');
            }
            if (code >= '1' && code <= '9') {
                return 0x1E + code - '1';
            }
            int shifted = SHIFTED.indexOf(code);
            if (code > 0 && shifted >= 0) {
                return (0x02 << 8) | map(UNSHIFTED.charAt(shifted), down);
            }
            switch (code) {
                case '0': return 0x27;
                case ' ': return 0x2C;
                case '-': return 0x2D;
                case '=': return 0x2E;
                case '[': return 0x2F;
                case ']': return 0x30;
                case '\\': return 0x31;
                case ';': return 0x33;
                case '\'': return 0x34;
                case '`': return 0x35;
                case ',': return 0x36;
                case '.':
                case CODE_DOT: return 0x37;
                case '/': return 0x38;
                case CODE_ENTER: return 0x28;
                case CODE_ESC: return 0x29;
                case CODE_DELETE: return 0x2A;
                case CODE_TAB: return 0x2B;
                case CODE_CTRL: return 0x01 << 8;
                case CODE_CTRL_R: return 0x10 << 8;
                case CODE_ALT: return 0x04 << 8;
                case CODE_ALT_R: return 0x40 << 8;
                case CODE_META: return 0x08 << 8;
                case -1201: return 0x50;
                case -1202: return 0x52;
                case -1203: return 0x51;
                case -1204: return 0x4F;
                default:
                    // F1..F12
                    if (code <= -1101 && code >= -1112) {
                        return 0x3A + (-1101 - code);
                    }
                    return 0;
            }
        }
    }
}
