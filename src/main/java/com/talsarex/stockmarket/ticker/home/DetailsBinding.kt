package com.talsarex.stockmarket.ticker.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * MainActivity's view model: requests that the tabs make of the main screen. Each request stays
 * set until MainActivity reports it handled, so a rotation does not deliver it twice.
 */
class DetailsBinding : ViewModel() {

  private val notificationPermissionRequest = MutableLiveData<Boolean>()
  private val dialogRequest = MutableLiveData<Boolean>()
  private val actionRequest = MutableLiveData<Boolean>()
  private val navItemSelection = MutableLiveData<Int?>()

  fun notificationPermissionRequest(): LiveData<Boolean> = notificationPermissionRequest

  fun dialogRequest(): LiveData<Boolean> = dialogRequest

  fun actionRequest(): LiveData<Boolean> = actionRequest

  fun navItemSelection(): LiveData<Int?> = navItemSelection

  fun requestNotificationPermission() {
    notificationPermissionRequest.value = true
  }

  fun requestDialog() {
    dialogRequest.value = true
  }

  fun requestAction() {
    actionRequest.value = true
  }

  fun selectNavItem(navItemId: Int) {
    navItemSelection.value = navItemId
  }

  fun onNotificationPermissionRequestHandled() {
    notificationPermissionRequest.value = false
  }

  fun onDialogRequestHandled() {
    dialogRequest.value = false
  }

  fun onActionRequestHandled() {
    actionRequest.value = false
  }

  fun onNavItemSelectionHandled() {
    navItemSelection.value = null
  }
}
