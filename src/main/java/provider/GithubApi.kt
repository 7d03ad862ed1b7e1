package provider

/**
 * The Retrofit service GithubRepository holds (AppComponent id 27); nothing calls it yet.
 */
interface GithubApi
