/*
 * Wraps a request's outcome as a State plus optional data. The state-only constructor leaves data
 * null, and the data constructor always sets SUCCESS.
 */
package com.sysavik.lib_common.bean.request

open class RequestState<T> {

    enum class State {
        NETWORK_ERROR, LOADING, SUCCESS
    }

    var state: State
    var data: T? = null

    constructor(state: State) {
        this.state = state
    }

    /**
     * Choosing this constructor marks the state as SUCCESS, even when T is nullable and null is
     * passed in.
     */
    constructor(data: T) {
        this.data = data
        this.state = State.SUCCESS
    }


    class NetworkError<T> : RequestState<T>(State.NETWORK_ERROR)

    class Loading<T> : RequestState<T>(State.LOADING)

    class SUCCESS<T>(data: T) : RequestState<T>(data)
}
