package com.syrotra;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Turns lifecycle events into calls on App; only ON_START is handled, and it calls
 * onAppForegrounded.
 */
public class App_LifecycleAdapter implements GeneratedAdapter {
  final App mReceiver;

  App_LifecycleAdapter(App receiver) {
    this.mReceiver = receiver;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Catch-all ON_ANY dispatches are ignored, so only the specific ON_START event triggers the
    // callback.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_START) {
      // When a logger is given it may refuse the call, so onAppForegrounded runs at most once per
      // dispatch; without a logger it always runs.
      if (!hasLogger || logger.approveCall("onAppForegrounded", 1)) {
        mReceiver.onAppForegrounded();
      }
    }
  }
}
