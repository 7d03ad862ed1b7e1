/*
 * Holds an API client and a coroutine scope passed in at construction.
 */
package provider

import kotlinx.coroutines.CoroutineScope

class GithubRepository(
    private val githubApi: GithubApi,
    private val coroutineScope: CoroutineScope
)
