package com.syrotra.common.data.api

interface SignInApiInterfaces
