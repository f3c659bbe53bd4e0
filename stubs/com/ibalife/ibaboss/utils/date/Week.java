// Stand-in for the ibaboss date utilities: the days of the week.
package com.ibalife.ibaboss.utils.date;

public enum Week { MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY }
