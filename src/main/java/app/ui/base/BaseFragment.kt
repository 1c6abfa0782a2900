package app.ui.base

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData

/** A screen of the identity flow: its layout, child screens put in its containers, and values it follows. */
abstract class BaseFragment(@LayoutRes layout: Int) : Fragment(layout) {
    fun addFragment(fragment: Fragment, @IdRes containerId: Int) = childFragmentManager.beginTransaction().add(containerId, fragment).commit()

    fun <T> observe(liveData: LiveData<T>, block: (T) -> Unit) = liveData.observe(this) { block(it) }
}
