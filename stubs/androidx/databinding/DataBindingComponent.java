// Stand-in for androidx.databinding.DataBindingComponent (normally generated): the app passes it
// around only as a type, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
