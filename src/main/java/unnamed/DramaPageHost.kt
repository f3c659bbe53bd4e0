package unnamed

/** A main-page tab that hosts a drama content page of its own (the Kuaishou home). */
interface DramaPageHost
