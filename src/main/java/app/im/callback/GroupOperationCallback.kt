/*
 * Reports whether an operation on a group succeeded, plus its result code.
 */
package app.im.callback

interface GroupOperationCallback {
    fun onGroupOperation(groupId:String,isSuccess:Boolean,code: Int)
}
