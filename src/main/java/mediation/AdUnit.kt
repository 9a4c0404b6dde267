package mediation

/** A native ad unit of the mediation network (the splash has none to offer). */
class AdUnit
