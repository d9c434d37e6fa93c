/*
 * Empty generic base class that ItemBinder extends; it declares no members.
 */
package net.fennerel.lib

abstract class BinderBase<T> {
}
