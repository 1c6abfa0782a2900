package com.syrotra.common.data.api.country

interface CountryApiInterfaces
