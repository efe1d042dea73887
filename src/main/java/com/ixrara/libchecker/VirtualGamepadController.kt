/*
 * Builds, edits and drives an on-screen gamepad inside the given root view. showContentLayout and
 * showEditLayout rebuild one full-size FrameLayout in customHandleContainer from a list of
 * JVkeyBean, placing each key by percentages of the screen size. In edit mode, keys are draggable
 * and report to showKeyEditDialog, and the save button turns the placed views back into beans for
 * EditCallback.onSave. In display mode, touch callbacks update the shared button lists, trigger
 * values and thumb values. Each change calls sendPadState, which packs everything into one JSON
 * command for GamepadStateListener.
 */
package com.ixrara.libchecker

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.belrevio.everylinks.R
import com.belrevio.everylinks.entity.JVkeyBean
import kotlin.math.roundToInt
import org.json.JSONObject

/**
 * 虚拟手柄编辑与展示控制器。
 *
 * 负责：
 * - 事件绑定与点击分发（[onClick]）
 * - 展示模式刷新（[showContentLayout]）与编辑模式刷新（[showEditLayout]）
 * - 将容器中的按键布局序列化后通过 [EditCallback.onSave] 抛出
 * - 将虚拟手柄状态打包成 JSON 后通过 [GamepadStateListener] 回调抛出
 */
class VirtualGamepadController(
    val activity: Activity,
    val rootView: View,
    val screenWidth: Int,
    val screenHeight: Int
) : View.OnClickListener, KeyEditListener {

    /** 编辑面板的对外回调。 */
    interface EditCallback {
        /** 点击保存时，传出序列化后的按键布局 */
        fun onSave(serialized: String)
        /** 点击切换按钮时触发 */
        fun onDismiss()
    }

    /** 虚拟手柄状态监听，接收打包好的 JSON 字符串。 */
    interface GamepadStateListener {
        fun onStateChanged(stateJson: String)
    }

    /**
     * Rebuilt by the show methods so that its only child is the key FrameLayout; the save branch
     * of onClick reads that child at index 0.
     */
    val customHandleContainer: ViewGroup = rootView.findViewById(R.id.custom_handle_root_cons)
    val handleConsContainer: ViewGroup = rootView.findViewById(R.id.handle_cons)
    val contentLayout: ViewGroup = rootView.findViewById(R.id.handle_bottom_cons)
    val editLayout: ViewGroup = rootView.findViewById(R.id.edit_handle_bottom_cons)
    val exitButton: View = rootView.findViewById(R.id.exit_tv)
    val stateIcon: ImageView = rootView.findViewById(R.id.state_iv)
    val editKeyboardButton: TextView = rootView.findViewById(R.id.edit_keyboard_tv)
    val closeIcon: View = rootView.findViewById(R.id.close_iv)
    val sizeSeekBar: SeekBar = rootView.findViewById(R.id.size_sb)
    val keyboardDescriptionEdit: EditText = rootView.findViewById(R.id.keyboard_description_edt)
    val removeButton: View = rootView.findViewById(R.id.remove_tv)
    val okButton: View = rootView.findViewById(R.id.ok_bt)
    val customKeyDialog: View = rootView.findViewById(R.id.custom_key_dialog)
    val sizeText: TextView = rootView.findViewById(R.id.size_tv)
    val saveButton: View = rootView.findViewById(R.id.save_tv)
    val changeButton: View = rootView.findViewById(R.id.change_tv)
    val addDialogView: View = rootView.findViewById(R.id.add_dialog_view)
    val cancelAddButton: View = rootView.findViewById(R.id.cancel_bt)
    val confirmAddButton: View = rootView.findViewById(R.id.add_bt)
    val toggleVisibilityText: TextView = rootView.findViewById(R.id.show_hide_tv)

    /**
     * Both are optional, and every call to them goes through a safe call, so unset listeners
     * simply receive nothing.
     */
    var callback: EditCallback? = null
    var gamepadListener: GamepadStateListener? = null

    /** 0 为未初始化，[MODE_CONTENT] 为展示模式，[MODE_EDIT] 为编辑模式 */
    var panelMode = 0
    /**
     * Holds the list last passed to a show method. The edit and add buttons rebuild from it, so it
     * is only replaced by those methods and never by dragging.
     */
    var keyBeans: List<JVkeyBean> = mutableListOf()

    /**
     * Holds the size of the key open in the edit dialog. KeySizeSeekBarListener reads it to
     * compute the size delta and then stores the new size back.
     */
    var keySize = 0
    /**
     * Stores a copy of the edited key's layout params taken when the dialog opens, so that the
     * close icon can undo size changes.
     */
    var saveLp: FrameLayout.LayoutParams? = null
    /**
     * Lists the allowed key sizes, indexed by seek bar progress. The five entries added in init
     * match the bar maximum of 4.
     */
    val keySizeList = mutableListOf<Int>()
    /**
     * onDpadDirection moves every entry whose value equals fromState to toState; no code here adds
     * entries.
     */
    val keyStateMap = HashMap<Int, Int>()
    val fromState = 2
    val toState = 3
    /**
     * Collects the bit values of the face and shoulder buttons currently held. sendPadState ORs
     * them together, so each value is stored at most once.
     */
    val pressedButtons = mutableListOf<Int>()
    /**
     * Collects the d-pad bits for the current direction. They are cleared and refilled on each
     * direction change and cleared on release.
     */
    val hatButtons = mutableListOf<Int>()
    @Volatile
    var leftTriggerValue = 0
    @Volatile
    var rightTriggerValue = 0
    @Volatile
    var thumbLxValue = 0
    @Volatile
    var thumbLyValue = 0
    @Volatile
    var thumbRxValue = 0
    @Volatile
    var thumbRyValue = 0
    var isHandleHidden = false

    /**
     * Routes the fixed panel buttons to onClick. The close, remove and OK buttons of the key
     * dialog get new lambdas each time showKeyEditDialog runs instead.
     */
    init {
        exitButton.setOnClickListener(this)
        stateIcon.setOnClickListener(this)
        editKeyboardButton.setOnClickListener(this)
        saveButton.setOnClickListener(this)
        changeButton.setOnClickListener(this)
        cancelAddButton.setOnClickListener(this)
        confirmAddButton.setOnClickListener(this)
        toggleVisibilityText.setOnClickListener(this)

        // These must stay in the same order and count as the seek bar positions 0 to 4.
        keySizeList.add(2)
        keySizeList.add(4)
        keySizeList.add(6)
        keySizeList.add(8)
        keySizeList.add(10)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.exit_tv -> addDialogView.visibility = View.VISIBLE
            // Toggles the bottom panel that belongs to the current mode and shows a down icon when
            // hidden and an up icon when shown. While panelMode is still 0, neither branch runs.
            R.id.state_iv -> {
                if (panelMode == MODE_CONTENT) {
                    if (contentLayout.visibility == View.VISIBLE) {
                        contentLayout.visibility = View.GONE
                        stateIcon.setImageResource(R.drawable.ic_handle_module_down)
                    } else {
                        contentLayout.visibility = View.VISIBLE
                        stateIcon.setImageResource(R.drawable.ic_handle_module_up)
                    }
                } else if (panelMode == MODE_EDIT) {
                    if (editLayout.visibility == View.VISIBLE) {
                        editLayout.visibility = View.GONE
                        stateIcon.setImageResource(R.drawable.ic_handle_module_down)
                    } else {
                        editLayout.visibility = View.VISIBLE
                        stateIcon.setImageResource(R.drawable.ic_handle_module_up)
                    }
                }
            }
            // Switches to edit mode using the last bean list.
            R.id.edit_keyboard_tv -> {
                customHandleContainer.removeAllViews()
                showEditLayout(keyBeans)
            }
            // Turns the views placed in edit mode into beans. Positions and sizes are converted
            // back to percentages, the inverse of the conversion in showEditLayout.
            R.id.save_tv -> {
                val frame = customHandleContainer.getChildAt(0) as? FrameLayout
                val count = frame?.childCount ?: 0
                // Nothing is saved when no frame has been built or the frame is empty.
                if (frame == null || count == 0) {
                    ToastUtils.showShort("请添加虚拟按键")
                    return
                }
                val beans = mutableListOf<JVkeyBean>()
                for (i in 0 until count) {
                    val child = frame.getChildAt(i)
                    // Children that are not DraggableKeyView are skipped and produce no bean.
                    if (child is DraggableKeyView) {
                        val bead = JVkeyBean()
                        // Example: a key whose left edge is at 360 px on a 1800 px wide screen is
                        // stored as 20.0.
                        bead.leftMargin = (child.left * 1.0f / screenWidth) * 100.0f
                        bead.topMargin = (child.top * 1.0f / screenHeight) * 100.0f
                        bead.width = (child.width * 1.0f / screenWidth) * 100.0f
                        // Height is a percentage of screen width, as is width. This matches the
                        // restore step in both show methods, so a key keeps its aspect ratio
                        // across screen heights.
                        bead.height = (child.height * 1.0f / screenWidth) * 100.0f
                        bead.keyType = child.keyType
                        bead.rockType = child.rockType
                        bead.keyboardDescription = child.keyboardDescription
                        bead.size = child.size
                        bead.scanCode = child.scanCode
                        beans.add(bead)
                    }
                }
                val serialized = KeyLayoutJson.toJson(beans)
                callback?.onSave(serialized)
            }
            // Tells the owner to dismiss, then removes all key views and hides the handle
            // container.
            R.id.change_tv -> {
                callback?.onDismiss()
                customHandleContainer.removeAllViews()
                handleConsContainer.visibility = View.GONE
            }
            R.id.cancel_bt -> addDialogView.visibility = View.GONE
            // Confirms the dialog and rebuilds in display mode from keyBeans. Positions that were
            // dragged but not saved and passed back in through a show method are therefore
            // dropped.
            R.id.add_bt -> {
                addDialogView.visibility = View.GONE
                showContentLayout(keyBeans)
            }
            // Hides or shows only the key container; the bottom panels are left as they are.
            R.id.show_hide_tv -> {
                isHandleHidden = !isHandleHidden
                if (isHandleHidden) {
                    toggleVisibilityText.text = "隐藏"
                    customHandleContainer.visibility = View.GONE
                } else {
                    toggleVisibilityText.text = "显示"
                    customHandleContainer.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Called by a key view in edit mode through KeyEditListener. It fills the dialog with that
     * key's size and description and binds the seek bar and dialog buttons to this view. Because
     * the listeners are replaced on each call, the buttons act only on the most recently opened
     * key.
     */
    override fun showKeyEditDialog(view: DraggableKeyView) {
        keySize = view.size
        val lp = view.layoutParams as FrameLayout.LayoutParams
        // A copy is needed because the seek bar listener changes the view's own params object in
        // place.
        saveLp = FrameLayout.LayoutParams(lp)
        view.keyCode
        sizeSeekBar.max = 4
        // If the key's size is not in keySizeList, the bar keeps whatever position it had before.
        val index = keySizeList.indexOf(keySize)
        if (index != -1) {
            sizeSeekBar.progress = index
        }
        sizeSeekBar.setOnSeekBarChangeListener(KeySizeSeekBarListener(view, this))
        keyboardDescriptionEdit.setText(view.keyboardDescription)
        customKeyDialog.visibility = View.VISIBLE
        // Restores the saved params, undoing any resize, and leaves the description unchanged.
        closeIcon.setOnClickListener {
            customKeyDialog.visibility = View.GONE
            view.layoutParams = saveLp
        }
        removeButton.setOnClickListener {
            // Keys live in the FrameLayout inside the container, not in the container itself.
            (view.parent as? ViewGroup)?.removeView(view)
            customKeyDialog.visibility = View.GONE
        }
        // Keeps the current size and stores the typed text as the key's description.
        okButton.setOnClickListener {
            customKeyDialog.visibility = View.GONE
            view.keyboardDescription = keyboardDescriptionEdit.text.toString()
        }
        sizeText.text = keySize.toString()
    }

    /**
     * Builds draggable views for editing. Buttons and rockers are wired to showKeyEditDialog, and
     * no pad state is sent from this mode.
     */
    fun showEditLayout(data: List<JVkeyBean>) {
        panelMode = MODE_EDIT
        keyBeans = data
        contentLayout.visibility = View.GONE
        editLayout.visibility = View.VISIBLE
        customHandleContainer.removeAllViews()
        customHandleContainer.visibility = View.VISIBLE
        // Creates a new frame on each call; the previous one was removed with removeAllViews just
        // above.
        val frame = FrameLayout(activity)
        frame.layoutParams = FrameLayout.LayoutParams(-1, -1)
        data.forEach { bead ->
            val params = FrameLayout.LayoutParams(-2, -2)
            // Example: a leftMargin of 20.0 on an 1800 px screen gives 360 px; a width of 10.0
            // gives 180 px, and the height is also scaled by width.
            params.leftMargin = ((bead.leftMargin / 100.0f) * screenWidth).roundToInt()
            params.topMargin = ((bead.topMargin / 100.0f) * screenHeight).roundToInt()
            params.width = ((bead.width / 100.0f) * screenWidth).roundToInt()
            params.height = ((bead.height / 100.0f) * screenWidth).roundToInt()
            // keyType selects the view class and drawables; beans with any other keyType add no
            // view.
            when (bead.keyType) {
                1 -> {
                    val key = createKeyView(bead, true)
                    key.setKeyPressDrawable(ContextCompat.getDrawable(activity, R.drawable.button_select))
                    key.setKeyDefaultDrawable(ContextCompat.getDrawable(activity, R.drawable.button_select_d))
                    frame.addView(key, params)
                }
                2 -> {
                    // A rocker's inner radius is one tenth of its width, the same rule
                    // KeySizeSeekBarListener applies after a resize.
                    val rv = RockerView2(activity)
                    rv.setOnCusKeyViewClickListener(this)
                    rv.mCanTouchMove = true
                    rv.scanCode = bead.scanCode
                    rv.keyType = bead.keyType
                    rv.rockType = bead.rockType
                    rv.size = bead.size
                    rv.setRockerRadius(params.width / 10)
                    // The big and small images each get a normal and a pressed bitmap, and both
                    // start in the normal state.
                    val b0 = ImageUtils.getBitmap(R.drawable.handle_l)
                    val b1 = ImageUtils.getBitmap(R.drawable.handle_lt)
                    rv.bigNormalBitmap = b0
                    rv.bigPressedBitmap = b1
                    rv.bigBitmap = b0
                    rv.invalidate()
                    val b2 = ImageUtils.getBitmap(R.drawable.handle_p)
                    val b3 = ImageUtils.getBitmap(R.drawable.handle_pt)
                    rv.smallNormalBitmap = b2
                    rv.smallPressedBitmap = b3
                    rv.smallBitmap = b2
                    rv.invalidate()
                    frame.addView(rv, params)
                }
                3 -> {
                    // The params are attached before addView(dk) without params, so the view keeps
                    // them. The d-pad gets no edit listener here, so tapping it does not open the
                    // key dialog.
                    val dk = DpadKeyView(activity)
                    dk.mCanTouchMove = true
                    dk.layoutParams = params
                    dk.scanCode = bead.scanCode
                    dk.keyType = bead.keyType
                    dk.rockType = bead.rockType
                    dk.size = bead.size
                    frame.addView(dk)
                }
                4 -> {
                    val key2 = createKeyView(bead, true)
                    key2.setKeyPressDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_button_r))
                    key2.setKeyDefaultDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_button_r_d))
                    frame.addView(key2, params)
                }
                5 -> {
                    val view5 = createKeyView(bead, true)
                    view5.keyStr = "START"
                    view5.textSize = 12.0f
                    view5.setPadding(DensityUtils.dpToPx(10.0), 0, 0, 0)
                    view5.setKeyPressDrawable(ContextCompat.getDrawable(activity, R.drawable.button_l_r2))
                    view5.setKeyDefaultDrawable(ContextCompat.getDrawable(activity, R.drawable.button_l_r2_d))
                    frame.addView(view5, params)
                }
                6 -> {
                    val view6 = createKeyView(bead, true)
                    view6.keyStr = "SELECT"
                    view6.textSize = 12.0f
                    view6.setPadding(DensityUtils.dpToPx(10.0), 0, 0, 0)
                    view6.setKeyPressDrawable(ContextCompat.getDrawable(activity, R.drawable.button_l_r2))
                    view6.setKeyDefaultDrawable(ContextCompat.getDrawable(activity, R.drawable.button_l_r2_d))
                    frame.addView(view6, params)
                }
            }
        }
        customHandleContainer.addView(frame)
    }

    /**
     * Builds the playable layout. Views are not draggable, and their touch callbacks update the
     * shared state and send it through sendPadState. Both bottom panels start hidden, with the
     * down icon showing.
     */
    fun showContentLayout(data: List<JVkeyBean>) {
        panelMode = MODE_CONTENT
        keyBeans = data
        customHandleContainer.removeAllViews()
        customHandleContainer.visibility = View.VISIBLE
        editLayout.visibility = View.GONE
        contentLayout.visibility = View.GONE
        stateIcon.setImageResource(R.drawable.ic_handle_module_down)
        val frame = FrameLayout(activity)
        frame.layoutParams = FrameLayout.LayoutParams(-1, -1)
        data.forEach { bead ->
            val params = FrameLayout.LayoutParams(-2, -2)
            params.leftMargin = ((bead.leftMargin / 100.0f) * screenWidth).roundToInt()
            params.topMargin = ((bead.topMargin / 100.0f) * screenHeight).roundToInt()
            params.width = ((bead.width / 100.0f) * screenWidth).roundToInt()
            params.height = ((bead.height / 100.0f) * screenWidth).roundToInt()
            when (bead.keyType) {
                1 -> {
                    val key = createKeyView(bead, false)
                    key.setKeyPressDrawable(ContextCompat.getDrawable(activity, R.drawable.button_select))
                    key.setKeyDefaultDrawable(ContextCompat.getDrawable(activity, R.drawable.button_select_d))
                    frame.addView(key, params)
                }
                2 -> {
                    val rv = RockerView2(activity)
                    rv.scanCode = bead.scanCode
                    rv.keyType = bead.keyType
                    rv.rockType = bead.rockType
                    rv.setRockerRadius(params.width / 10)
                    val b0 = ImageUtils.getBitmap(R.drawable.handle_l)
                    val b1 = ImageUtils.getBitmap(R.drawable.handle_lt)
                    rv.bigNormalBitmap = b0
                    rv.bigPressedBitmap = b1
                    rv.bigBitmap = b0
                    rv.invalidate()
                    val b2 = ImageUtils.getBitmap(R.drawable.handle_p)
                    val b3 = ImageUtils.getBitmap(R.drawable.handle_pt)
                    rv.smallNormalBitmap = b2
                    rv.smallPressedBitmap = b3
                    rv.smallBitmap = b2
                    rv.invalidate()
                    rv.size = bead.size
                    // rockType 0 gives a left stick, and any other value gives a right stick. The
                    // direction passed to the callbacks decides which thumb pair is written.
                    if (bead.rockType == 0) {
                        rv.setDirectionMode(RockerView2.DirectionMode.LEFT)
                    } else {
                        rv.setDirectionMode(RockerView2.DirectionMode.RIGHT)
                    }
                    // Each rocker gets its own listener object, so lastX and lastY track only that
                    // stick.
                    rv.setOnShakeListener(object : RockerView2.OnShakeListener {
                        var lastX = 0
                        var lastY = 0
                        override fun onRockerMoved(
                            touchX: Int,
                            touchY: Int,
                            maxX: Int,
                            maxY: Int,
                            xAxis: Int,
                            yAxis: Int,
                            direction: RockerView2.DirectionMode
                        ) {
                            // 将触点换算为 -32767..32767 的摇杆轴值
                            val safeX = (maxX + xAxis) / 2
                            // Example: maxX 200 and xAxis 0 give a centre of 100. touchX 150 then
                            // gives 50 * 32767 / 100 = 16383, with integer division.
                            val safeY = (maxY + yAxis) / 2
                            val x = (touchX - safeX) * 32767 / (maxX - safeX)
                            // The sign is flipped so that moving up on screen, where touchY is
                            // smaller, gives a positive y.
                            val y = -(touchY - safeY) * 32767 / (maxY - safeY)
                            // State is sent only when x or y differs from the last sent pair.
                            if (lastX != x || lastY != y) {
                                if (direction == RockerView2.DirectionMode.RIGHT) {
                                    thumbRxValue = x
                                    thumbRyValue = y
                                    sendPadState(this@VirtualGamepadController, 0, 1)
                                } else {
                                    thumbLxValue = x
                                    thumbLyValue = y
                                    sendPadState(this@VirtualGamepadController, 0, 1)
                                }
                                lastX = x
                                lastY = y
                            }
                        }

                        // Resets the last pair, so the first move after a press is sent unless it
                        // computes exactly 0,0.
                        override fun onRockerPressed(X: Int, Y: Int, direction: RockerView2.DirectionMode) {
                            lastX = 0
                            lastY = 0
                        }

                        // Centres the released stick's axes and sends the state once, whatever the
                        // last pair was.
                        override fun onRockerReleased(direction: RockerView2.DirectionMode) {
                            if (direction == RockerView2.DirectionMode.RIGHT) {
                                thumbRxValue = 0
                                thumbRyValue = 0
                                sendPadState(this@VirtualGamepadController, 0, 1)
                            } else {
                                thumbLxValue = 0
                                thumbLyValue = 0
                                sendPadState(this@VirtualGamepadController, 0, 1)
                            }
                            lastX = 0
                            lastY = 0
                        }
                    })
                    frame.addView(rv, params)
                }
                3 -> {
                    val dk = DpadKeyView(activity)
                    dk.scanCode = bead.scanCode
                    dk.keyType = bead.keyType
                    dk.rockType = bead.rockType
                    dk.size = bead.size
                    dk.layoutParams = params
                    // Clears any listener before attaching the one that drives hatButtons.
                    dk.setOnShakeListener(null)
                    dk.setOnShakeListener(object : DpadKeyView.DpadShakeListener {
                        // Releasing the d-pad drops all hat bits while keeping pressed buttons,
                        // triggers and thumbs.
                        override fun onDpadReleased() {
                            hatButtons.clear()
                            sendPadState(this@VirtualGamepadController, 0, 1)
                        }

                        override fun onDpadDirection(direction: DpadKeyView.DpadDirection) {
                            // Marks each tracked key that was in fromState as toState before the
                            // new direction is applied.
                            for ((key, value) in keyStateMap.entries) {
                                val state = value
                                if (state != null && state == fromState) {
                                    keyStateMap.put(key, toState)
                                }
                            }
                            hatButtons.clear()
                            // 方向序号映射为十字键位掩码
                            when (direction.ordinal) {
                                // Ordinals 0 to 3 add one bit; ordinals 4 to 7 add two, which
                                // sendPadState ORs together, for example 1 and 4 give 5. Any other
                                // ordinal leaves the hat empty.
                                0 -> hatButtons.add(4)
                                1 -> hatButtons.add(8)
                                2 -> hatButtons.add(1)
                                3 -> hatButtons.add(2)
                                4 -> {
                                    hatButtons.add(1)
                                    hatButtons.add(4)
                                }
                                5 -> {
                                    hatButtons.add(1)
                                    hatButtons.add(8)
                                }
                                6 -> {
                                    hatButtons.add(2)
                                    hatButtons.add(4)
                                }
                                7 -> {
                                    hatButtons.add(2)
                                    hatButtons.add(8)
                                }
                                else -> {}
                            }
                            sendPadState(this@VirtualGamepadController, 0, 1)
                        }

                        override fun onDpadPressed() {}
                    })
                    frame.addView(dk)
                }
                4 -> {
                    val key2 = createKeyView(bead, false)
                    key2.setKeyPressDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_button_r));
                    key2.setKeyDefaultDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_button_r_d))
                    frame.addView(key2, params)
                }
                5 -> {
                    val view5 = createKeyView(bead, false)
                    view5.textSize = 12.0f
                    view5.setPadding(DensityUtils.dpToPx(10.0), 0, 0, 0)
                    view5.setKeyPressDrawable(ContextCompat.getDrawable(activity, R.drawable.button_l_r2))
                    view5.setKeyDefaultDrawable(ContextCompat.getDrawable(activity, R.drawable.button_l_r2_d))
                    frame.addView(view5, params)
                }
                6 -> {
                    val view6 = createKeyView(bead, false)
                    view6.textSize = 12.0f
                    view6.setPadding(DensityUtils.dpToPx(10.0), 0, 0, 0)
                    view6.setKeyPressDrawable(ContextCompat.getDrawable(activity, R.drawable.button_l_r2))
                    view6.setKeyDefaultDrawable(ContextCompat.getDrawable(activity, R.drawable.button_l_r2_d))
                    frame.addView(view6, params)
                }
            }
        }
        customHandleContainer.addView(frame)
    }

    /**
     * Creates a ButtonKeyView for a bean. With isEditable true, it can be dragged and opens the
     * edit dialog. Otherwise, its scan code drives the trigger values or pressedButtons. The label
     * comes from the when block below, which overrides the first assignment: types 5 and 6 get
     * fixed labels, and all others get keyCodeToLabel.
     */
    fun createKeyView(bead: JVkeyBean, isEditable: Boolean): ButtonKeyView {
        val view = ButtonKeyView(activity)
        view.keyType = bead.keyType
        view.mCanTouchMove = isEditable
        view.keyStr = keyCodeToLabel(bead.scanCode)
        view.size = bead.size
        view.scanCode = bead.scanCode
        view.keyboardDescription = bead.keyboardDescription
        when (bead.keyType) {
            1 -> view.keyStr = keyCodeToLabel(bead.scanCode)
            5 -> view.keyStr = "START"
            6 -> view.keyStr = "SELECT"
            else -> view.keyStr = keyCodeToLabel(bead.scanCode)
        }
        if (isEditable) {
            view.setOnCusKeyViewClickListener(this)
        } else {
            // 扫描码映射为手柄按键位，31/33 为左右扳机
            view.setVirtualHandleKeyViewListener(object : ButtonKeyView.VirtualHandleKeyViewListener {
                // Release puts a trigger back to 0 or clears the button's bit. Scan codes not
                // listed do nothing and send nothing.
                override fun onKeyUp(scanCode: Int) {
                    when (scanCode) {
                        31 -> {
                            leftTriggerValue = 0
                            sendPadState(this@VirtualGamepadController, 0, 1)
                        }
                        33 -> {
                            rightTriggerValue = 0
                            sendPadState(this@VirtualGamepadController, 0, 1)
                        }
                        30 -> removeButtonIfPresent(256)
                        32 -> removeButtonIfPresent(512)
                        20 -> removeButtonIfPresent(128)
                        21 -> removeButtonIfPresent(64)
                        22 -> removeButtonIfPresent(16384)
                        23 -> removeButtonIfPresent(32768)
                        24 -> removeButtonIfPresent(8192)
                        25 -> removeButtonIfPresent(4096)
                        26 -> removeButtonIfPresent(16)
                        27 -> removeButtonIfPresent(32)
                        else -> {}
                    }
                }

                // Press sets a trigger to full value 255 or adds the button's bit. A repeated
                // press of a button already held sends nothing new.
                override fun onKeyDown(scanCode: Int) {
                    when (scanCode) {
                        31 -> {
                            leftTriggerValue = 255
                            sendPadState(this@VirtualGamepadController, 0, 1)
                        }
                        33 -> {
                            rightTriggerValue = 255
                            sendPadState(this@VirtualGamepadController, 0, 1)
                        }
                        30 -> addButtonIfAbsent(256)
                        32 -> addButtonIfAbsent(512)
                        20 -> addButtonIfAbsent(128)
                        21 -> addButtonIfAbsent(64)
                        22 -> addButtonIfAbsent(16384)
                        23 -> addButtonIfAbsent(32768)
                        24 -> addButtonIfAbsent(8192)
                        25 -> addButtonIfAbsent(4096)
                        26 -> addButtonIfAbsent(16)
                        27 -> addButtonIfAbsent(32)
                        else -> {}
                    }
                }
            })
        }
        return view
    }

    /**
     * Gives the text shown on a button for its scan code; any code not listed, such as 26, gets an
     * empty label.
     */
    fun keyCodeToLabel(scanCode: Int): String {
        return when (scanCode) {
            18, 19, 30 -> "LB"
            20 -> "RS"
            21 -> "LS"
            22 -> "X"
            23 -> "Y"
            24 -> "B"
            25 -> "A"
            27 -> "S"
            31 -> "LT"
            32 -> "RB"
            33 -> "RT"
            else -> ""
        }
    }

    /**
     * Sends only when the list actually changed, so duplicate key-up events do not produce extra
     * JSON.
     */
    private fun removeButtonIfPresent(code: Int) {
        if (pressedButtons.contains(code)) {
            pressedButtons.remove(code)
            sendPadState(this, 0, 1)
        }
    }

    /**
     * Uses the same change-only rule on press, which keeps each bit in pressedButtons at most
     * once.
     */
    private fun addButtonIfAbsent(code: Int) {
        if (!pressedButtons.contains(code)) {
            pressedButtons.add(code)
            sendPadState(this, 0, 1)
        }
    }

    /**
     * When bit 0 of flags is set, keyBits is discarded and the mask is rebuilt only from
     * pressedButtons and hatButtons; every caller here passes flags 1. Example: held buttons 256
     * and 4096 with hat 1 give buttons 4353. The JSON carries cmd game_pad_control and a body with
     * the mask, both triggers and the four thumb axes. It is passed synchronously to the listener
     * on the calling thread.
     */
    fun sendPadState(mc: VirtualGamepadController, keyBits: Int, flags: Int) {
        var bits = keyBits
        if ((flags and 1) != 0) {
            bits = 0
        }
        mc.pressedButtons.forEach { bits = bits or it }
        mc.hatButtons.forEach { bits = bits or it }
        val json = JSONObject().put("cmd", "game_pad_control")
        val body = JSONObject()
        body.put("buttons", bits)
        body.put("left_trigger", mc.leftTriggerValue)
        body.put("right_trigger", mc.rightTriggerValue)
        body.put("thumb_LX", mc.thumbLxValue)
        body.put("thumb_LY", mc.thumbLyValue)
        body.put("thumb_RX", mc.thumbRxValue)
        body.put("thumb_RY", mc.thumbRyValue)
        json.put("body", body)
        val resultJson = json.toString()
        mc.gamepadListener?.onStateChanged(resultJson)
    }

    /**
     * Values of panelMode; 0 means neither show method has run yet.
     */
    companion object {
        private const val MODE_CONTENT = 1
        private const val MODE_EDIT = 2
    }
}
