package jalnolix

/**
 * An action an item dispatches to its listeners (see BaseAction, DefaultActions).
 */
interface ItemAction
