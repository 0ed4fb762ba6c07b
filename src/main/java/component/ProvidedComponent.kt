package component

/** A component handed to a module by the component runtime. */
interface ProvidedComponent
