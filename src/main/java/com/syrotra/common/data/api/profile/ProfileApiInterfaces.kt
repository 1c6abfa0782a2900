package com.syrotra.common.data.api.profile

interface ProfileApiInterfaces
