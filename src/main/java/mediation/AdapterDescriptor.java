package mediation;

/** <p>Describes an adapter through its {@code toString()}.</p> */

public interface AdapterDescriptor {
}
