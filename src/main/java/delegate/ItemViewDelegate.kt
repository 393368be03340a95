package delegate

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter

/** One item view type of a multi-type list: makes its holders and binds its items. */
interface ItemViewDelegate : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any?, RecyclerView.ViewHolder> {
    /**
     * Receives the parent first, unlike the adapter's onCreate.
     */
    fun createViewHolder(parent: ViewGroup, context: Context): RecyclerView.ViewHolder

    /**
     * Passes the adapter's arguments through in the order createViewHolder takes them.
     */
    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int) = createViewHolder(parent, context)
}

/** Registers [delegate] for [itemViewType]; the adapter hands it the items of that type. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> BaseMultiItemAdapter<T>.addItemType(itemViewType: Int, delegate: ItemViewDelegate) =
    addItemType(itemViewType, delegate as BaseMultiItemAdapter.OnMultiItemAdapterListener<T, RecyclerView.ViewHolder>)
