/*
 * Base for a fragment with a paged vertical list. Once mAdapter is set, setupList wires the
 * adapter's item-click and load-more callbacks back to this fragment and attaches a linear layout
 * with an endless scroll listener. The item methods pass pages straight to the adapter.
 */
package app.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.event.ListItemClickListener
import app.event.LoadMoreListener
import androidx.viewbinding.ViewBinding

/**
 * @param BEAN  列表数据项类型
 * @param VB    ViewBinding 类型
 */
abstract class ListPageFragment<BEAN, VB : ViewBinding> :
    BaseBindingFragment<VB>(),
    LoadMoreListener, ListItemClickListener {

    /**
     * Must be assigned before any other member here runs, or the lateinit access throws.
     */
    lateinit var mAdapter: BaseRecyclerAdapter<*>

    /**
     * 清空所有已展示列表项
     */
    fun clearItems() = mAdapter.clearItems()

    /**
     * 替换列表数据源
     */
    fun replaceItems(beans: ArrayList<BEAN>) {
        mAdapter.setItems(beans)
    }

    /**
     * 追加列表数据源
     */
    fun appendItems(beans: ArrayList<BEAN>) {
        mAdapter.addItems(beans)
    }

    /**
     * 初始化 RecyclerView：
     * - 注册监听
     * - 设定布局管理器与滚动监听
     */
    fun setupList(list: RecyclerView) {
        mAdapter.setItemListener(this as ListItemClickListener)
        mAdapter.setLoadMoreListener(this as LoadMoreListener)

        // The layout manager is set first because the scroll listener below is built from it.
        list.layoutManager = LinearLayoutManager(context)
        list.addOnScrollListener(
            EndlessScrollListener(list.layoutManager as LinearLayoutManager)
        )
        list.adapter = mAdapter
    }
}
