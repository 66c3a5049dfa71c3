/* Replacement for a renamed runtime-permission library: the answer to a request. */
package vendor.permissions;

public final class Permission {
    public final boolean granted;

    public Permission(boolean granted) {
        this.granted = granted;
    }
}
