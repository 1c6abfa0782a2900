package app.flow.action

import app.liveness.ui.LivenessError

data class LivenessFailureAction(val error: LivenessError)
