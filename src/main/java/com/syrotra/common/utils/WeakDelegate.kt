package com.syrotra.common.utils

import java.lang.ref.WeakReference
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A property that holds its value through a WeakReference. */
fun <T> weak(initial: T?): ReadWriteProperty<Any, T?> = object : ReadWriteProperty<Any, T?> {
    private var reference = WeakReference(initial)

    override fun getValue(thisRef: Any, property: KProperty<*>): T? = reference.get()

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        reference = WeakReference(value)
    }
}
