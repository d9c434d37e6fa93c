/*
 * Enum of the two cash-flow directions, each with a sign string that getInstance accepts as a key,
 * as well as the constant name.
 */
package app.profile;

public enum  CashFlow {

  INCOME("+"),
  OUTCOME("-");

  private String description;

  CashFlow(String description) {
    this.description = description;
  }

  /**
   * Returns null for a null key or when nothing matches; for example "+" and "INCOME" both give
   * INCOME, and "-" or "OUTCOME" give OUTCOME.
   */
  public static CashFlow getInstance(String key) {
    if (null == key) {
      return null;
    }

    CashFlow target = null;
    for (CashFlow v : CashFlow.values()) {
      if (key.equals(v.getDescription()) || key.equals(v.name())) {
        target = v;
        break;
      }
    }
    return target;
  }

  public String getDescription() {
    return this.description;
  }

}
