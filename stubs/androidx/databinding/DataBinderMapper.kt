// Stand-in for androidx.databinding's DataBinderMapper: finds the data binding of a layout and names BR ids.
package androidx.databinding

import android.view.View

abstract class DataBinderMapper {
    abstract fun getDataBinder(component: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding?

    abstract fun getDataBinder(component: DataBindingComponent?, views: Array<View>?, layoutId: Int): ViewDataBinding?

    abstract fun getLayoutId(tag: String?): Int

    abstract fun convertBrIdToString(localId: Int): String?

    /** The mappers of the modules this one depends on. */
    open fun collectDependencies(): List<DataBinderMapper> = emptyList()
}
