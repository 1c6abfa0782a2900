package com.syrotra.common.data.api.syrotraProfile

interface SyrotraProfileApiInterfaces
