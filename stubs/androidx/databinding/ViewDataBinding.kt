// Stand-in for androidx.databinding's ViewDataBinding (databinding-runtime is not served): a view binding that follows a lifecycle owner.
package androidx.databinding

import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

/**
 * lifecycleOwner is only stored here; the library's setter also rebinds its observers.
 */
abstract class ViewDataBinding : ViewBinding {
    /** The owner whose lifecycle the binding's LiveData observers follow. */
    var lifecycleOwner: LifecycleOwner? = null
}
