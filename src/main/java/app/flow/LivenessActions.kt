package app.flow

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

enum class LivenessStep { TAKE_FACE }

/** The identity flow shared by its steps: the steps completed and the actions dispatched. */
class LivenessActions : ViewModel() {
    val completedStep = MutableLiveData<LivenessStep>()
    val action = MutableLiveData<Any>()

    fun completeStep(step: LivenessStep) {
        completedStep.value = step
    }

    fun dispatch(action: Any) {
        this.action.value = action
    }
}
