package callshow.common.bean

/** One switch of the server's table/plaque config; [functionType] names what it turns on. */
class TablePlaqueConfigBean {
    var functionType: Int = 0
}
