package unnamed

class NumberUtils private constructor() : NumberUtilsBase()
