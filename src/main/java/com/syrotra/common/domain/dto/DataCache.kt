package com.syrotra.common.domain.dto

class DataCache
