/*
 * Mutable holder for a path plus tag, code and length fields, of which the constructor sets only
 * the path.
 */
package unnamed;

class TaskRecord {
    String path;
    String tag;
    int code;
    long length;

    TaskRecord(String path) {
        this.path = path;
    }

}
