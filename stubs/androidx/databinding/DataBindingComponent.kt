// Stand-in for androidx.databinding's DataBindingComponent: the binding adapters handed to a binding.
package androidx.databinding

interface DataBindingComponent
