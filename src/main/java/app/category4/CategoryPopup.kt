/*
 * Shows a two-column popup for choosing a top-level category and one of its children, fetched from
 * the category API with the language given at construction. The left adapter lists top-level
 * categories, loaded with parent id 0. Picking one stores it in firstPicked and loads its children
 * into the right adapter, keeping each child list in cache by parent id. Taps change only the
 * firstPicked/secondPicked pair. Confirm copies them into firstSelected/secondSelected and hands
 * them to the callback, while clear drops everything and reports two nulls. Every show calls
 * refresh, which restores the confirmed choice from cache or reloads from scratch.
 */
package app.category4

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrotec.app.R
import com.garrotec.app.module.source.recommend.list.Category1688Bean
import com.garrotec.app.network.AuthApiClient
import com.garrotec.app.network.BaseObserver
import com.garrotec.app.network.api.CommonService
import com.garrotec.app.util.Ama4sellerUtils
import com.garrotec.app.widget.HeiMaxRecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CategoryPopup constructor(ctx: Context, language: String) : PopupWindow(ctx) {
    private var contentView: View? = null
    private var leftList: HeiMaxRecyclerView? = null
    private var rightList: HeiMaxRecyclerView? = null
    private var confirmButton: TextView? = null
    private var clearButton: TextView? = null
    private var cancelButton: TextView? = null
    private var outsideView: View? = null
    private var categoryText: TextView? = null
    private var productText: TextView? = null
    private var leftProgress: ProgressBar? = null
    private var rightProgress: ProgressBar? = null
    private var selectLayout: ConstraintLayout? = null
    private var leftText: TextView? = null
    private var rightText: TextView? = null
    private var firstAdapter: CategoryAdapter? = null
    private var secondAdapter: CategoryAdapter? = null
    private var callback: OnCategorySelectListener? = null

    interface OnCategorySelectListener {
        fun onSelect(first: Category1688Bean?, second: Category1688Bean?)
    }

    private val api = AuthApiClient.getInstance().createService(CommonService::class.java)
    private var language = ""
    /**
     * Child lists keyed by parent categoryId. Top-level results are never stored here, so a
     * non-empty cache means at least one child list has arrived. The key is Long? so that refresh
     * can look up a null id, which simply finds nothing.
     */
    private val cache = HashMap<Long?, ArrayList<Category1688Bean>>()

    private val context = ctx
    /**
     * In-progress picks, changed by taps and reported only after confirm.
     */
    private var firstPicked: Category1688Bean? = null
    private var secondPicked: Category1688Bean? = null

    //选中
    private var firstSelected: Category1688Bean? = null
    /**
     * The confirmed pair last sent to the callback; refresh restores both lists to it.
     */
    private var secondSelected: Category1688Bean? = null

    /**
     * This block runs after the property initializers above, which initView needs because it
     * starts a load that uses api, language and cache. It also replaces the empty language default
     * with the constructor argument.
     */
    init {
        this.language = language
        initView(ctx)
    }

    private fun loadCategory(type: String, categoryId: Long) {
        val body = HashMap<String, Any>().apply {
            put("language", language)
            put("categoryId", categoryId)
        }
        // Only child lists are served from cache; the top level is fetched each time. For example,
        // picking parent 12 a second time fills the right list from cache[12] without a request.
        if (cache.containsKey(categoryId) && "product-type" == type) {
            rightProgress?.visibility = View.GONE
            val categories = cache[categoryId] ?: arrayListOf()
            secondAdapter?.setItems(categories)
            return
        }
        // The request runs on an IO thread and results arrive on the main thread, where the
        // adapters are updated.
        api.get1688Category(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<java.util.ArrayList<Category1688Bean>>() {
                override fun onSuccess(results: java.util.ArrayList<Category1688Bean>) {
                    if ("product-type" == type) {
                        cache[categoryId] = results
                        // A late answer for a parent tapped away from is only cached.
                        if (categoryId != firstPicked?.categoryId) return
                        rightProgress?.visibility = View.GONE
                        secondAdapter?.setItems(results)
                    } else {
                        leftProgress?.visibility = View.GONE
                        // The first top-level entry becomes the default. It is checked on the
                        // left, its children are requested, and it fills firstSelected if nothing
                        // was confirmed yet. An empty answer leaves firstPicked null, selectedId 0
                        // and the right list unloaded.
                        if (firstSelected == null) firstSelected = results.firstOrNull()
                        firstPicked = results.firstOrNull()
                        firstAdapter?.let {
                            it.selectedId = firstPicked?.categoryId ?: 0
                            it.setItems(results)
                            if (firstPicked != null) {
                                rightProgress?.visibility = View.VISIBLE
                                loadCategory("product-type", firstPicked?.categoryId ?: 0)
                            }
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }
            })
    }

    private fun initView(context: Context) {
        contentView = LayoutInflater.from(context).inflate(R.layout.category_popup, null).apply {
            setContentView(this)
        }
        this.width = WindowManager.LayoutParams.MATCH_PARENT
        this.height = WindowManager.LayoutParams.WRAP_CONTENT
        isTouchable = true
        // The popup is neither focusable nor closed by outside touches; the cancel, clear and
        // confirm handlers close it with dismiss.
        isFocusable = false
        isOutsideTouchable = false
        setBackgroundDrawable(ColorDrawable(-0x50000000))
        animationStyle = android.R.style.Animation_Dialog
        firstAdapter = CategoryAdapter(this@CategoryPopup.context)
        secondAdapter = CategoryAdapter(this@CategoryPopup.context)
        leftList = contentView?.findViewById(R.id.list_left)
        rightList = contentView?.findViewById(R.id.list_right)
        confirmButton = contentView?.findViewById(R.id.action_agree)
        clearButton = contentView?.findViewById(R.id.tv_clear)
        cancelButton = contentView?.findViewById(R.id.action_cancel)
        outsideView = contentView?.findViewById(R.id.settled_type_outside)
        categoryText = contentView?.findViewById(R.id.tv_select_category)
        productText = contentView?.findViewById(R.id.tv_select_product)
        leftProgress = contentView?.findViewById(R.id.pg_left)
        rightProgress = contentView?.findViewById(R.id.pg_right)
        selectLayout = contentView?.findViewById(R.id.cl_select)
        leftText = contentView?.findViewById(R.id.left_text)
        rightText = contentView?.findViewById(R.id.right_text)
        leftText?.visibility = View.GONE
        rightText?.visibility = View.GONE
        productText?.visibility = View.GONE
        firstAdapter?.listener = object : CategoryAdapter.OnCategoryPickListener {
            override fun onPick(bean: Category1688Bean) {
                // Choosing a new parent voids the child pick. The right list shows its progress
                // until loadCategory fills it, either at once from cache or when the request
                // returns.
                firstPicked = bean
                rightProgress?.visibility = View.VISIBLE
                secondPicked = null
                loadCategory("product-type", bean.categoryId)
            }
        }
        secondAdapter?.listener = object : CategoryAdapter.OnCategoryPickListener {
            override fun onPick(bean: Category1688Bean) {
                // The right list's pick only needs storing, since it is sent out on confirm.
                secondPicked = bean
            }
        }
        leftList?.layoutManager = LinearLayoutManager(context)
        leftList?.adapter = firstAdapter
        rightList?.layoutManager = LinearLayoutManager(context)
        rightList?.adapter = secondAdapter
        cancelButton?.setOnClickListener {
            onCancelClick(it)
        }
        clearButton?.setOnClickListener {
            onClearClick(it)
        }
        confirmButton?.setOnClickListener {
            onConfirmClick(it)
        }
        // Starts the top-level load as soon as the popup is built, before it is first shown.
        loadCategory("category", 0)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onClearClick(view: View) {
        dismiss();
        // Clearing here also empties the cache, so the next show fetches the top level again.
        resetSelection()
        callback?.onSelect(null, null)
    }

    private fun onConfirmClick(view: View) {
        dismiss();
        firstSelected = firstPicked
        secondSelected = secondPicked
        callback?.onSelect(firstSelected, secondSelected)
        // With no top-level pick, for example when the first load returned nothing, the state is
        // wiped so the next show reloads.
        if (firstPicked == null) {
            resetSelection()
        }
    }

    private fun resetSelection() {
        firstSelected = null
        secondSelected = null
        secondPicked = null
        firstPicked = null
        // Emptying cache is what makes refresh take the reload branch.
        cache.clear()
        firstAdapter?.selectedId = 0
        firstAdapter?.notifyDataSetChanged()
        secondAdapter?.selectedId = 0
        secondAdapter?.notifyDataSetChanged()
    }

    private fun refresh(isCategory: Boolean) {
        // A non-empty cache means the lists are loaded, so the views are reset to the confirmed
        // pair instead of being fetched again. For example, with confirmed parent 12 and child 40,
        // the left list checks 12 and the right list shows cache[12] with 40 checked. A missing
        // entry gives an empty right list.
        if (cache.isNotEmpty()) {
            val secondList = cache[firstSelected?.categoryId] ?: arrayListOf()
            firstAdapter?.selectedId = firstSelected?.categoryId ?: 0
            firstAdapter?.notifyDataSetChanged()
            secondAdapter?.selectedId = secondSelected?.categoryId ?: 0
            secondAdapter?.setItems(secondList)
            setCategoryText(categoryText, firstSelected?.name ?: "", secondSelected?.name ?: "")
            // Picks not confirmed are dropped with the view, so confirm sends what is shown.
            firstPicked = firstSelected
            secondPicked = secondSelected
        } else {
            loadCategory("category", 0)
        }
        // isCategory only toggles the layout that holds the chosen-path text.
        selectLayout?.visibility = if (isCategory) View.VISIBLE else View.GONE
    }

    private fun setCategoryText(view: TextView?, first: String, second: String) {
        // The text reads first > second when a child is chosen, otherwise just the parent name;
        // null picks arrive here as empty strings.
        view?.text = Ama4sellerUtils.buildColoredText(
            context, "", if (second.isNotEmpty()) "$first > $second" else first, R.color.common_3, false
        )
        view?.textSize = 11F
    }

    fun setCallback(callBack: OnCategorySelectListener) {
        this.callback = callBack
    }

    /**
     * refresh runs even when the popup is already showing, so calling show again drops unconfirmed
     * taps.
     */
    fun show(parent: View, isCategory: Boolean) {
        if (!this.isShowing) {
            // On API 24 the popup is placed by hand: y is the anchor's top within the window plus
            // its height, which puts it directly under the anchor. Other versions use
            // showAsDropDown.
            if (Build.VERSION.SDK_INT == 24) {
                val location = IntArray(2)
                parent.getLocationInWindow(location)
                this.showAtLocation(parent, Gravity.NO_GRAVITY, 0, location[1] + parent.height)
            } else {
                this.showAsDropDown(parent, 0, 0)
            }
        }
        refresh(isCategory);
    }
}
