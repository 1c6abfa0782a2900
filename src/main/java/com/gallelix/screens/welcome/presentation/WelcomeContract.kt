package com.gallelix.screens.welcome.presentation

interface WelcomeContract {
    interface View {
        fun showAvailableServers()
        fun showSignUpFull()
        fun showSingIn()
    }
}
