package com.syrotra.common.data.api.photoUpload

interface PhotoUploadApiInterfaces
