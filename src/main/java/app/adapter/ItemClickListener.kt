/*
 * Forwards a click on a view inside a RecyclerView item to one of the adapter's listeners, using
 * the holder's adapter position at the moment of the click. A type of 0 calls the adapter's
 * item-click listener. Any other type looks up the child-click listener registered under the
 * clicked view's id, which is read from a private adapter field by reflection.
 */
package app.adapter

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter

/**
 * type decides whether the item listener or a per-view child listener receives the click.
 */
class ItemClickListener(
    val viewHolder: RecyclerView.ViewHolder,
    val adapter: BaseQuickAdapter<*, *>,
    val type: Int,
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // In both branches, nothing is called when no listener is set.
        when (type) {
            0 -> {
                // NO_POSITION means the holder is no longer bound to an adapter position; such
                // clicks are dropped.
                viewHolder.bindingAdapterPosition.let { position ->
                    if (position != RecyclerView.NO_POSITION) {
                        (adapter as BaseQuickAdapter<Any, *>).getOnItemClickListener()?.onClick(
                            adapter,
                            v,
                            position,
                        )
                    }
                }
            }

            else -> {
                // The listener is looked up by v.id, so a clicked view with no listener registered
                // for its id is ignored.
                viewHolder.bindingAdapterPosition.let { position ->
                    if (position != RecyclerView.NO_POSITION) {
                        (adapter as BaseQuickAdapter<Any, *>).childClickListeners?.get(v.id)?.onItemClick(
                            adapter,
                            v,
                            position,
                        )
                    }
                }
            }
        }
    }
}

/** The adapter's child-click listeners by view id, which BRVAH keeps private. */
@Suppress("UNCHECKED_CAST")
private val BaseQuickAdapter<Any, *>.childClickListeners: SparseArray<BaseQuickAdapter.OnItemChildClickListener<Any>>?
    get() = BaseQuickAdapter::class.java.getDeclaredField("mOnItemChildClickArray")
        .apply { isAccessible = true }.get(this) as SparseArray<BaseQuickAdapter.OnItemChildClickListener<Any>>?
