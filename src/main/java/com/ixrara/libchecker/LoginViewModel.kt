package com.ixrara.libchecker

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belrevio.everylinks.bean.BaseResult
import com.belrevio.everylinks.bean.Login
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Login screen: asks for the SMS code and signs in with phone and code.
 */
class LoginViewModel : ViewModel() {

    val loginApi = ApiServiceFactory.create(LoginApi::class.java)

    // The login answer; null when the request failed.
    val loginResult = MutableLiveData<BaseResult<Login>?>()

    // The code request's answer code (0 = sent); null when the request failed.
    val codeResult = MutableLiveData<Int?>()

    val requestState = MutableLiveData<State>()

    enum class RequestType {
        LOGIN, GET_VERIFICATION_CODE
    }

    sealed class State {
        class Loading(val requestType: RequestType, val isLoadingFlag: Boolean) : State()
        class Failure(val requestType: RequestType, val message: String?) : State()
    }

    fun login(phone: String, code: String) {
        viewModelScope.launch(Dispatchers.Main) {
            requestState.value = State.Loading(RequestType.LOGIN, true)
            LoginCoroutine(phone, code, this@LoginViewModel)
            requestState.value = State.Loading(RequestType.LOGIN, false)
        }
    }

    fun getVerificationCode(phone: String) {
        viewModelScope.launch(Dispatchers.Main) {
            requestState.value = State.Loading(RequestType.GET_VERIFICATION_CODE, true)
            val result = try {
                loginApi.sendCode(requestBodyOf("phone" to phone))
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            codeResult.value = result?.code
            if (result == null || result.code != 0) {
                requestState.value = State.Failure(RequestType.GET_VERIFICATION_CODE, result?.msg ?: "网络异常，验证码获取失败")
            } else {
                requestState.value = State.Loading(RequestType.GET_VERIFICATION_CODE, false)
            }
        }
    }
}
