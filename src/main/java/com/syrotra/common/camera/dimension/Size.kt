package com.syrotra.common.camera.dimension

data class Size(val width: Int, val height: Int)
