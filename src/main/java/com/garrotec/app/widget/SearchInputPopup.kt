/*
 * Pops a search box below an anchor view, with a dimmed area filling the rest of the screen;
 * tapping the dim closes it. show fills in the hint and text, then registers a one-shot
 * window-focus listener and shows the popup. The listener raises the keyboard once the popup
 * window gains focus. The search action or an Enter key-up passes the trimmed text to onSearch and
 * dismisses. The dismiss listener drops both the focus listener and onSearch, so each show needs
 * its own callback.
 */
package com.garrotec.app.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.garrotec.app.R
import com.garrotec.app.databinding.LayoutNewInputSearchBinding

class SearchInputPopup(private val context: Context) : PopupWindow(context) {
    private val binding: LayoutNewInputSearchBinding
    private var onSearch: ((String) -> Unit)? = null
    /**
     * Kept so it can be unregistered; null when no keyboard request is pending.
     */
    private var focusListener: ViewTreeObserver.OnWindowFocusChangeListener? = null

    private fun removeFocusListener() {
        focusListener?.let {
            val observer = binding.searchContent.viewTreeObserver
            // Removing a listener from a dead ViewTreeObserver throws, so the check guards that
            // call.
            if (observer.isAlive) {
                observer.removeOnWindowFocusChangeListener(it)
            }
            focusListener = null
        }
    }

    // shows the keyboard once the popup window has gained focus
    private fun addFocusListener() {
        // Clears any earlier listener so at most one is registered.
        removeFocusListener()
        val listener = ViewTreeObserver.OnWindowFocusChangeListener {
            // isShowing keeps a focus gain that arrives after dismiss from raising the keyboard.
            if (it && isShowing) {
                // Unregisters first, so the keyboard is requested only on the first focus gain.
                removeFocusListener()
                binding.searchContent.requestFocus()
                val inputMethodService = context.getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodService.showSoftInput(
                    binding.searchContent,
                    InputMethodManager.SHOW_IMPLICIT)
            }
        }
        focusListener = listener
        binding.searchContent.viewTreeObserver.addOnWindowFocusChangeListener(listener)
    }

    override fun dismiss() {
        // Uses the edit text's window token; a null token means it isn't attached, so there is
        // nothing to hide.
        if (isShowing) {
            val inputMethodService = context.getSystemService(
                Context.INPUT_METHOD_SERVICE) as InputMethodManager
            binding.searchContent.windowToken?.let {
                inputMethodService.hideSoftInputFromWindow(it, 0)
            }
            binding.searchContent.clearFocus()
        }

        // Always called, which fires the dismiss listener set in init.
        super.dismiss()
    }

    fun show(anchor: View, hint: CharSequence, content: CharSequence, onSearch: (String) -> Unit) {
        // A second call while visible is ignored and keeps the first callback.
        if (isShowing) {
            return
        }
        this.onSearch = onSearch
        binding.searchContent.hint = hint
        binding.searchContent.setText(content)
        // Puts the cursor at the end: content "abc" gives selection 3; null text falls back to 0.
        binding.searchContent.setSelection(binding.searchContent.text?.length ?: 0)
        addFocusListener()
        // Zero offsets place the popup directly under the anchor's bottom-left corner.
        showAsDropDown(anchor, 0, 0)
    }

    init {
        binding = LayoutNewInputSearchBinding.inflate(LayoutInflater.from(context))

        val searchLayout = LinearLayout(context).apply {
            val offset = context.resources.getDimensionPixelSize(R.dimen.DIMEN_10)
            setPadding(offset, offset, offset, offset)
            setBackgroundColor(ContextCompat.getColor(context, R.color.home_bg_color))
            addView(binding.root, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        // Fills the space under the search box; a tap on it closes the popup.
        val background = View(context).apply {
            setBackgroundColor(0xb0000000.toInt())
            setOnClickListener { dismiss() }
        }

        contentView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL

            addView(searchLayout, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT))
            // Height 0 with weight 1 makes this view take all height left below the search box.
            addView(background, LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.MATCH_PARENT

        isFocusable = true
        // Outside touches don't close it; closing happens through the dim view, a search, or code
        // calling dismiss.
        isOutsideTouchable = false
        inputMethodMode = INPUT_METHOD_NEEDED
        // The window is resized to make room for the keyboard, so the dim area shrinks instead of
        // covering the box.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        setBackgroundDrawable(ColorDrawable(0))

        binding.searchContent.apply {
            // Wraps long queries onto several lines instead of scrolling sideways; the raw input
            // type has no multi-line flag, so the keyboard keeps the search action key.
            setSingleLine(false)
            ellipsize = null
            setHorizontallyScrolling(false)
            setRawInputType(InputType.TYPE_CLASS_TEXT)
            imeOptions = EditorInfo.IME_ACTION_SEARCH
        }

        binding.searchContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The clear button is shown only while there is text.
                binding.cancelAction.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
        })

        binding.cancelAction.setOnClickListener {
            binding.searchContent.setText("")
        }

        // event is null for IME actions; the Enter key matches only on ACTION_UP, so one hardware
        // press fires once.
        binding.searchContent.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                (event?.keyCode == KeyEvent.KEYCODE_ENTER
                        && event.action == KeyEvent.ACTION_UP)) {
                // Trims first: "  shoes " is delivered as "shoes".
                onSearch?.invoke(binding.searchContent.text?.trim().toString())
                dismiss()
                // Returning true consumes the action so the editor does no default handling.
                true
            } else {
                false
            }
        }

        // Runs on every dismiss path, so a pending keyboard request and the old callback never
        // outlive the popup.
        setOnDismissListener {
            removeFocusListener()
            onSearch = null
        }
    }
}
