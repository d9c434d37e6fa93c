/*
 * Event wrapping one integer type code that is fixed at construction.
 */
package app.event

class TypeEvent {

    val type: Int

    constructor(type: Int) {
        this.type = type
    }


}
